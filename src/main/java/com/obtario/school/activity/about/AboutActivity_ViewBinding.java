/*
 * Binds AboutActivity's toolbar and version text to views found in the source, and sends debounced
 * clicks on the about frame to jumpToWeb. The binding holds the target until unbind, which clears
 * both fields, detaches the listener and drops the target, so unbind can run only once.
 */
package com.obtario.school.activity.about;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.obtario.school.R;
import com.obtario.school.ui.CustomToolbar;

public class AboutActivity_ViewBinding<T extends AboutActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listener, because the target has no field of its own for
   * this view.
   */
  private View flAboutView;

  public AboutActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.ctbToolbar = finder.findRequiredViewAsType(source, R.id.ctb_toolbar, "field 'ctbToolbar'", CustomToolbar.class);
    target.version = finder.findRequiredViewAsType(source, R.id.textView3, "field 'version'", TextView.class);
    View view = finder.findRequiredView(source, R.id.fl_about, "method 'jumpToWeb'");
    flAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jumpToWeb();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ctbToolbar = null;
    target.version = null;

    flAboutView.setOnClickListener(null);
    flAboutView = null;

    this.target = null;
  }
}
