/*
 * Binds the hobby editor, submit button and toolbar into the target, and sends debounced submit
 * clicks to the target's submit(), which takes no view argument. The binding keeps the button
 * reference itself so unbind() can remove its listener. unbind() runs once, and a second call
 * throws.
 */
package com.obtario.school.activity.mybaby;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.obtario.school.R;
import com.obtario.school.ui.CustomToolbar;

public class BabyHobby_ViewBinding<T extends BabyHobby> implements Unbinder {
  protected T target;

  private View btnSubmitFeatureView;

  public BabyHobby_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.etBabyHobby = finder.findRequiredViewAsType(source, R.id.et_baby_hobby, "field 'etBabyHobby'", EditText.class);
    View view;
    view = finder.findRequiredView(source, R.id.btn_submitFeature, "field 'btnSubmitFeature' and method 'submit'");
    target.btnSubmitFeature = finder.castView(view, R.id.btn_submitFeature, "field 'btnSubmitFeature'", Button.class);
    btnSubmitFeatureView = view;
    // A second tap that comes before the debouncer's re-enable post has run on the main thread is
    // dropped, so a quick double tap does not call submit() twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.submit();
      }
    });
    target.toolbar = finder.findRequiredViewAsType(source, R.id.ctb_toolbar, "field 'toolbar'", CustomToolbar.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etBabyHobby = null;
    target.btnSubmitFeature = null;
    target.toolbar = null;

    btnSubmitFeatureView.setOnClickListener(null);
    btnSubmitFeatureView = null;

    this.target = null;
  }
}
