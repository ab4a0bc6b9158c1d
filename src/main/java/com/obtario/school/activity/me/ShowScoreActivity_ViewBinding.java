/*
 * Binds ShowScoreActivity's web view, progress bar, toolbar, close button and parent layout from
 * the source. Taps on the close button go to click_close through a debouncing listener. The close
 * view is also kept in a field of its own so that unbind can detach that listener, and target
 * being null marks the binding as already cleared.
 */
package com.obtario.school.activity.me;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.obtario.school.R;
import com.obtario.school.ui.CustomToolbar;

public class ShowScoreActivity_ViewBinding<T extends ShowScoreActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the close-button view only so that unbind can remove its click listener, and is null
   * after unbind.
   */
  private View view2131624278;

  public ShowScoreActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.webView = finder.findRequiredViewAsType(source, R.id.wv_show_score, "field 'webView'", WebView.class);
    target.pg1 = finder.findRequiredViewAsType(source, R.id.progressBar1, "field 'pg1'", ProgressBar.class);
    target.toolbar = finder.findRequiredViewAsType(source, R.id.ctb_toolbar, "field 'toolbar'", CustomToolbar.class);
    View view;
    // The close button is looked up once and used both for the ibClose field and for the click
    // handler, so both depend on ib_close being present.
    view = finder.findRequiredView(source, R.id.ib_close, "field 'ibClose' and method 'click_close'");
    target.ibClose = finder.castView(view, R.id.ib_close, "field 'ibClose'", ImageView.class);
    view2131624278 = view;
    // The debouncing listener drops taps that arrive while a previous tap is still being handled,
    // so a burst of taps does not call click_close over and over.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click_close();
      }
    });
    // This lookup runs after the listener is set, so if it throws, the close button already
    // carries a handler.
    target.relativeLayout = finder.findRequiredViewAsType(source, R.id.rl_score_parent_relative, "field 'relativeLayout'", RelativeLayout.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.webView = null;
    target.pg1 = null;
    target.toolbar = null;
    target.ibClose = null;
    target.relativeLayout = null;

    // The listener is detached first, so a late tap cannot call click_close on an activity whose
    // view fields are now null.
    view2131624278.setOnClickListener(null);
    view2131624278 = null;

    this.target = null;
  }
}
