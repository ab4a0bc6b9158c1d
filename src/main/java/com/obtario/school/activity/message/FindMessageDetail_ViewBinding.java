/*
 * Binds FindMessageDetail's web view, progress bar, toolbar and close image from the source, and
 * sends taps on the close image to click_close through a debouncing listener. It looks up the same
 * ids as ShowScoreActivity_ViewBinding but binds no parent layout. The close view is kept here so
 * that unbind can detach its listener before it clears the fields and the target.
 */
package com.obtario.school.activity.message;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.obtario.school.R;
import com.obtario.school.ui.CustomToolbar;

public class FindMessageDetail_ViewBinding<T extends FindMessageDetail> implements Unbinder {
  protected T target;

  /**
   * Holds the close-image view only so that unbind can remove its listener. It is null after
   * unbind.
   */
  private View view2131624278;

  public FindMessageDetail_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.webView = finder.findRequiredViewAsType(source, R.id.wv_show_score, "field 'webView'", WebView.class);
    target.pg1 = finder.findRequiredViewAsType(source, R.id.progressBar1, "field 'pg1'", ProgressBar.class);
    target.toolbar = finder.findRequiredViewAsType(source, R.id.ctb_toolbar, "field 'toolbar'", CustomToolbar.class);
    View view;
    // One lookup feeds both the imageView field and the click handler, so a missing ib_close makes
    // both fail.
    view = finder.findRequiredView(source, R.id.ib_close, "field 'imageView' and method 'click_close'");
    target.imageView = finder.castView(view, R.id.ib_close, "field 'imageView'", ImageView.class);
    view2131624278 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click_close();
      }
    });
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.webView = null;
    target.pg1 = null;
    target.toolbar = null;
    target.imageView = null;

    // The listener is removed before the reference is dropped, so a late tap cannot reach
    // click_close after unbind.
    view2131624278.setOnClickListener(null);
    view2131624278 = null;

    this.target = null;
  }
}
