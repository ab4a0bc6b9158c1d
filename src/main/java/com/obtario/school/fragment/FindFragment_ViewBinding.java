package com.obtario.school.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.obtario.school.R;
import com.obtario.school.ui.CustomToolbar;

public class FindFragment_ViewBinding<T extends FindFragment> implements Unbinder {
  protected T target;

  private View ibCloseView;

  private View ibShareView;

  public FindFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.ctbToolbar = finder.findRequiredViewAsType(source, R.id.ctb_toolbar, "field 'ctbToolbar'", CustomToolbar.class);
    target.pg1 = finder.findRequiredViewAsType(source, R.id.progressBar1, "field 'pg1'", ProgressBar.class);
    view = finder.findRequiredView(source, R.id.ib_close, "field 'ibClose' and method 'close'");
    target.ibClose = finder.castView(view, R.id.ib_close, "field 'ibClose'", ImageButton.class);
    ibCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ib_share, "field 'ibShare' and method 'share'");
    target.ibShare = finder.castView(view, R.id.ib_share, "field 'ibShare'", ImageButton.class);
    ibShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.share(p0);
      }
    });
    target.jsContainerFind = finder.findRequiredViewAsType(source, R.id.js_contaner_find, "field 'jsContainerFind'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ctbToolbar = null;
    target.pg1 = null;
    target.ibClose = null;
    target.ibShare = null;
    target.jsContainerFind = null;

    ibCloseView.setOnClickListener(null);
    ibCloseView = null;
    ibShareView.setOnClickListener(null);
    ibShareView = null;

    this.target = null;
  }
}
