/*
 * Fills a SchoolOaActivity's ctbToolbar, webView and pg1 fields from the layout by id, and unbind
 * sets each back to null.
 */
package com.obtario.school.activity.schoolHead;

import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.obtario.school.R;
import com.obtario.school.ui.CustomToolbar;

public class SchoolOaActivity_ViewBinding<T extends SchoolOaActivity> implements Unbinder {
  protected T target;

  public SchoolOaActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The required lookups throw on a missing id or a view of the wrong class, so the fields are
    // never left null after construction.
    target.ctbToolbar = finder.findRequiredViewAsType(source, R.id.ctb_toolbar, "field 'ctbToolbar'", CustomToolbar.class);
    target.webView = finder.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    target.pg1 = finder.findRequiredViewAsType(source, R.id.progressBar1, "field 'pg1'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // this.target is cleared at the end, so calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ctbToolbar = null;
    target.webView = null;
    target.pg1 = null;

    this.target = null;
  }
}
