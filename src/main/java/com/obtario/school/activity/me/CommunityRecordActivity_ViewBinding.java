/*
 * Fills the toolbar, web view and progress bar fields of a CommunityRecordActivity from the
 * source, and nulls them in unbind. It uses the same three ids as CollectActivity_ViewBinding, and
 * target being null marks the binding as cleared.
 */
package com.obtario.school.activity.me;

import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.obtario.school.R;
import com.obtario.school.ui.CustomToolbar;

public class CommunityRecordActivity_ViewBinding<T extends CommunityRecordActivity> implements Unbinder {
  protected T target;

  public CommunityRecordActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and any fields set
    // before the failing lookup stay set.
    target.ctbToolbar = finder.findRequiredViewAsType(source, R.id.ctb_toolbar, "field 'ctbToolbar'", CustomToolbar.class);
    target.webView = finder.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    target.pg1 = finder.findRequiredViewAsType(source, R.id.progressBar1, "field 'pg1'", ProgressBar.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A repeat unbind ends here, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ctbToolbar = null;
    target.webView = null;
    target.pg1 = null;

    this.target = null;
  }
}
