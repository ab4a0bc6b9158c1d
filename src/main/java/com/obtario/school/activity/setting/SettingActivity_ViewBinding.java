/*
 * Binds the settings screen: the toolbar goes into the target's ctbToolbar field, and the about
 * and exit rows get debounced listeners that call turnToAboutActivity and logout. The two row
 * views are stored only so unbind can clear their listeners. unbind then releases the target,
 * leaving the binding unusable.
 */
package com.obtario.school.activity.setting;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.obtario.school.R;
import com.obtario.school.ui.CustomToolbar;

@SuppressWarnings("ALL")
public class SettingActivity_ViewBinding<T extends SettingActivity> implements Unbinder {
  protected T target;

  private View view2131624262;

  private View view2131624263;

  public SettingActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.ctbToolbar = finder.findRequiredViewAsType(source, R.id.ctb_toolbar, "field 'ctbToolbar'", CustomToolbar.class);
    view = finder.findRequiredView(source, R.id.fl_setting_about, "method 'turnToAboutActivity'");
    view2131624262 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.turnToAboutActivity();
      }
    });
    view = finder.findRequiredView(source, R.id.fl_setting_exit, "method 'logout'");
    view2131624263 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // logout is the only handler here that receives the clicked view, passed straight through
        // from doClick.
        target.logout(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ctbToolbar = null;

    // Clearing each listener before nulling the view reference keeps the rows from calling into a
    // released activity.
    view2131624262.setOnClickListener(null);
    view2131624262 = null;
    view2131624263.setOnClickListener(null);
    view2131624263 = null;

    this.target = null;
  }
}
