/*
 * Binds a ShiNiuShop activity to its layout: the constructor fills youzanview, pg1, toolbar and
 * ibclose by id and routes debounced clicks on ib_close to closewebview. Unbind clears those
 * fields, detaches the listener and then drops the target, so a second unbind throws.
 */
package com.obtario.school.activity.schoolHead;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.obtario.school.R;
import com.obtario.school.ui.CustomToolbar;
import com.youzan.androidsdk.basic.YouzanBrowser;

public class ShiNiuShop_ViewBinding<T extends ShiNiuShop> implements Unbinder {
  protected T target;

  /**
   * Held apart from target.ibclose so unbind can still detach the listener after that field has
   * been nulled.
   */
  private View ibCloseView;

  public ShiNiuShop_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.youzanview = finder.findRequiredViewAsType(source, R.id.webview_youzan, "field 'youzanview'", YouzanBrowser.class);
    target.pg1 = finder.findRequiredViewAsType(source, R.id.progressBar1, "field 'pg1'", ProgressBar.class);
    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar_youzan, "field 'toolbar'", CustomToolbar.class);
    View view;
    // ib_close is looked up once as a plain View and then cast for the ibclose field, so one view
    // serves both the field and the click handler.
    view = finder.findRequiredView(source, R.id.ib_close, "field 'ibclose' and method 'closewebview'");
    target.ibclose = finder.castView(view, R.id.ib_close, "field 'ibclose'", ImageButton.class);
    ibCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closewebview(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.youzanview = null;
    target.pg1 = null;
    target.toolbar = null;
    target.ibclose = null;

    ibCloseView.setOnClickListener(null);
    ibCloseView = null;

    this.target = null;
  }
}
