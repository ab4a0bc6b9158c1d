/*
 * Binds the message list and toolbar of a LeaveMessageActivity by view id, and unbind clears both
 * fields again.
 */
package com.obtario.school.activity.message;

import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.obtario.school.R;
import com.obtario.school.ui.CustomToolbar;

public class LeaveMessageActivity_ViewBinding<T extends LeaveMessageActivity> implements Unbinder {
  protected T target;

  public LeaveMessageActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType looks each id up in source and casts the view; the quoted field name
    // appears in the error if it is missing.
    target.lvMessage = finder.findRequiredViewAsType(source, R.id.lv_message, "field 'lvMessage'", ListView.class);
    target.toolbar = finder.findRequiredViewAsType(source, R.id.ctb_toolbar, "field 'toolbar'", CustomToolbar.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lvMessage = null;
    target.toolbar = null;

    this.target = null;
  }
}
