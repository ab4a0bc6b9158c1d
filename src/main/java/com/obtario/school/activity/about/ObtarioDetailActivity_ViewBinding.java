/*
 * Assigns ObtarioDetailActivity's toolbar and web view from the source, failing through the finder
 * if either required view is missing or has the wrong type.
 */
package com.obtario.school.activity.about;

import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.obtario.school.R;
import com.obtario.school.ui.CustomToolbar;

public class ObtarioDetailActivity_ViewBinding<T extends ObtarioDetailActivity> implements Unbinder {
  protected T target;

  public ObtarioDetailActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.ctbToolbar = finder.findRequiredViewAsType(source, R.id.ctb_toolbar, "field 'ctbToolbar'", CustomToolbar.class);
    target.webView = finder.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call throws instead of quietly doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ctbToolbar = null;
    target.webView = null;

    this.target = null;
  }
}
