/*
 * Binds the school feed screen's views and click handlers onto a SchoolFragment and releases them
 * again. The constructor looks up each required view in source through the Finder, stores it in a
 * field of target, and routes clicks on three views to target.changeChild, target.onPostComment
 * and target.post. The three clickable views are also kept in this object's own fields so that
 * unbind can detach their listeners. The calls must come in order: construct once, then unbind
 * once, because a second unbind throws.
 */
package com.obtario.school.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.obtario.school.R;
import com.obtario.school.ui.CustomToolbar;

/**
 * 校园动态
 */

public class SchoolFragment_ViewBinding<T extends SchoolFragment> implements Unbinder {
  /**
   * Holds the bound fragment until unbind; unbind sets it to null, and that null is the marker
   * that makes a second unbind throw.
   */
  protected T target;

  /**
   * Keeps the iv_child_head view so unbind can remove its click listener.
   */
  private View view2131624571;

  private View view2131624570;

  private View view2131624197;

  /**
   * target is final because the anonymous listeners below capture it directly; they call the
   * parameter, not this.target.
   */
  public SchoolFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mToolbar = finder.findRequiredViewAsType(source, R.id.ctb_toolbar, "field 'mToolbar'", CustomToolbar.class);
    target.flMainView = finder.findRequiredViewAsType(source, R.id.fl_main,"field 'flMainView'", FrameLayout.class);
    target.slSwipeLayout = finder.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'slSwipeLayout'", SwipeToLoadLayout.class);
    target.lvContainer = finder.findRequiredViewAsType(source,R.id.swipe_target, "field 'lvContainer'", ListView.class);
    target.llCommentGroup = finder.findRequiredViewAsType(source, R.id.ll_school_comment_group, "field 'llCommentGroup'", LinearLayout.class);
    target.etComment = finder.findRequiredViewAsType(source, R.id.et_school_comment, "field 'etComment'", EditText.class);
    // This view is both a field and a click target, so it is looked up once untyped and then cast
    // for the field, and the same View receives the listener.
    view = finder.findRequiredView(source, R.id.iv_child_head, "field 'ivChildHead' and method 'changeChild'");
    target.ivChildHead = finder.castView(view, R.id.iv_child_head, "field 'ivChildHead'", ImageView.class);
    view2131624571 = view;
    // DebouncingOnClickListener forwards a click to doClick but suppresses rapid repeat clicks, so
    // a double tap calls changeChild only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeChild(p0);
      }
    });
    // The commit button has no field on target; it is found only to attach the onPostComment
    // listener.
    view = finder.findRequiredView(source, R.id.btn_school_commit_comment, "method 'onPostComment'");
    view2131624197 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPostComment(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ib_post, "method 'post'");
    view2131624570 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.post(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind; without it the listener fields below, already null, would
    // throw a NullPointerException instead.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fragment's view fields lets those views be collected while the fragment object
    // lives on.
    target.mToolbar = null;
    target.flMainView = null;
    target.slSwipeLayout = null;
    target.lvContainer = null;
    target.llCommentGroup = null;
    target.etComment = null;
    target.ivChildHead = null;

    // Removing each listener before dropping the reference stops the view from keeping the
    // captured target reachable.
    view2131624571.setOnClickListener(null);
    view2131624571 = null;
    view2131624197.setOnClickListener(null);
    view2131624197 = null;
    view2131624570.setOnClickListener(null);
    view2131624570 = null;

    this.target = null;
  }
}
