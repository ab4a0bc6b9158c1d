/*
 * Assigns AllActivity's toolbar and web view from the source. Unbind nulls both fields and then
 * the target, so it works only once.
 */
package com.obtario.school.activity.all;

import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.obtario.school.R;
import com.obtario.school.ui.CustomToolbar;

public class AllActivity_ViewBinding<T extends AllActivity> implements Unbinder {
  protected T target;

  public AllActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup throws through the finder when the view id is absent or the view under it has
    // another type.
    target.ctbToolbar = finder.findRequiredViewAsType(source, R.id.ctb_toolbar, "field 'ctbToolbar'", CustomToolbar.class);
    target.webView = finder.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ctbToolbar = null;
    target.webView = null;

    this.target = null;
  }
}
