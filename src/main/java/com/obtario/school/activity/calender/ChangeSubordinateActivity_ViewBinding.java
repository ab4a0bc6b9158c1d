/*
 * Binds the five views of the subordinate-change screen into the activity's fields, each a
 * required lookup that throws if the id is missing or the view has the wrong type, and nulls them
 * again on unbind. The stored target works as the bound flag, so unbind succeeds only once.
 */
package com.obtario.school.activity.calender;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.obtario.school.R;
import com.obtario.school.ui.CustomToolbar;

public class ChangeSubordinateActivity_ViewBinding<T extends ChangeSubordinateActivity> implements Unbinder {
  protected T target;

  public ChangeSubordinateActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.ivHead = finder.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvStatus = finder.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.ivChangeStatus = finder.findRequiredViewAsType(source, R.id.iv_change_status, "field 'ivChangeStatus'", ImageView.class);
    target.toolbar = finder.findRequiredViewAsType(source, R.id.ctb_toolbar, "field 'toolbar'", CustomToolbar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Reached on a repeat unbind, since the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Mirrors the constructor field for field; keep the two lists in step when adding a view.
    target.ivHead = null;
    target.tvName = null;
    target.tvStatus = null;
    target.ivChangeStatus = null;
    target.toolbar = null;

    this.target = null;
  }
}
