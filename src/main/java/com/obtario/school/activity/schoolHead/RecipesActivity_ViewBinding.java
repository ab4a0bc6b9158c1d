/*
 * Wires a RecipesActivity to its layout: the constructor fills ctbToolbar by id and puts a
 * debounced click handler on bt_reConnect that calls the target's reConnect with the clicked view,
 * and unbind undoes both so the views can be let go.
 */
package com.obtario.school.activity.schoolHead;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.obtario.school.R;
import com.obtario.school.ui.CustomToolbar;

public class RecipesActivity_ViewBinding<T extends RecipesActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the click listener, since the target has no field holding this view.
   */
  private View reConnectView;

  public RecipesActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.ctbToolbar = finder.findRequiredViewAsType(source, R.id.ctb_toolbar, "field 'ctbToolbar'", CustomToolbar.class);
    View view;
    view = finder.findRequiredView(source, R.id.bt_reConnect, "method 'reConnect'");
    reConnectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reConnect(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ctbToolbar = null;

    reConnectView.setOnClickListener(null);
    reConnectView = null;

    this.target = null;
  }
}
