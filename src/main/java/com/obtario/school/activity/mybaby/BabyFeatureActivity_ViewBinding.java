/*
 * Binds the feature screen's toolbar, grid, confirm button and text field into the target, and
 * sends confirm clicks through a debounced listener to the target's finish(View). The binding
 * keeps only the button's view, because unbind() needs it to detach that listener after the
 * target's fields are nulled.
 */
package com.obtario.school.activity.mybaby;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.obtario.school.R;
import com.obtario.school.ui.CustomToolbar;

public class BabyFeatureActivity_ViewBinding<T extends BabyFeatureActivity> implements Unbinder {
  protected T target;

  private View btnSureView;

  public BabyFeatureActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.toolbar = finder.findRequiredViewAsType(source, R.id.ctb_toolbar, "field 'toolbar'", CustomToolbar.class);
    target.sgvBabyFeature = finder.findRequiredViewAsType(source, R.id.sgv_baby_feature, "field 'sgvBabyFeature'", GridView.class);
    View view;
    // The description names both the field and the method, because this one lookup serves the
    // button field and the click binding.
    view = finder.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'finish'");
    target.btnSure = finder.castView(view, R.id.btn_sure, "field 'btnSure'", Button.class);
    btnSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // Calls the one-argument finish(View) on the target, which is separate from the
        // no-argument Activity finish.
        target.finish(p0);
      }
    });
    target.etFeature = finder.findRequiredViewAsType(source, R.id.et_feature, "field 'etFeature'", EditText.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.sgvBabyFeature = null;
    target.btnSure = null;
    target.etFeature = null;

    btnSureView.setOnClickListener(null);
    btnSureView = null;

    this.target = null;
  }
}
