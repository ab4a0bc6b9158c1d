/*
 * Wires the relatives list screen. The constructor stores the toolbar and list views in the
 * activity and routes taps on the add row to turnToRelativeManageAddActivity. unbind reverses
 * this: it nulls the fields, removes the listener and drops the activity, and it throws if called
 * twice.
 */
package com.obtario.school.activity.relativemanage;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.obtario.school.R;
import com.obtario.school.ui.CustomToolbar;

public class RelativeManageActivity_ViewBinding<T extends RelativeManageActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach the click listener from the add row; the activity has no field
   * for this view.
   */
  private View view2131624373;

  public RelativeManageActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.toolbar = finder.findRequiredViewAsType(source, R.id.ctb_toolbar, "field 'toolbar'", CustomToolbar.class);
    target.lvRelativeContainer = finder.findRequiredViewAsType(source, R.id.lv_relative_container, "field 'lvRelativeContainer'", ListView.class);
    view2131624373 = finder.findRequiredView(source, R.id.rl_relative_manage_add, "method 'turnToRelativeManageAddActivity'");
    // DebouncingOnClickListener filters out repeated taps that arrive before it re-enables, so a
    // quick double tap starts the add screen only once.
    view2131624373.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.turnToRelativeManageAddActivity();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.lvRelativeContainer = null;

    view2131624373.setOnClickListener(null);
    view2131624373 = null;

    this.target = null;
  }
}
