/*
 * Looks up the notice list and the custom toolbar by resource id and stores them in the target's
 * fields. unbind() nulls them, so the view tree is no longer reachable through this binding.
 */
package com.obtario.school.activity.message;

import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.obtario.school.R;
import com.obtario.school.ui.CustomToolbar;

public class NoticeMessageActivity_ViewBinding<T extends NoticeMessageActivity> implements Unbinder {
  protected T target;

  public NoticeMessageActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.lvNotice = finder.findRequiredViewAsType(source, R.id.lv_notice, "field 'lvNotice'", ListView.class);
    target.toolbar = finder.findRequiredViewAsType(source, R.id.ctb_toolbar, "field 'toolbar'", CustomToolbar.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind() lands here, because the first one sets target to null as its last step.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lvNotice = null;
    target.toolbar = null;

    this.target = null;
  }
}
