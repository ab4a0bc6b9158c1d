/*
 * Puts the views of a MyGrowthRecordActivity into its fields and connects the comment post button
 * to onPostComment, then undoes both in unbind. The constructor does every lookup against source
 * through the Finder, so a missing view or a view of the wrong type fails there before the
 * listener is set. The button view is kept in view2131689661 so that unbind can detach its
 * listener. unbind works once per binding, because its last step sets target to null.
 */
package com.obtario.school.activity.growthrecord;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.obtario.school.R;
import com.obtario.school.ui.CustomToolbar;

public class MyGrowthRecordActivity_ViewBinding<T extends MyGrowthRecordActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the listener from the post button; the activity has no field
   * for this view.
   */
  private View view2131689661;

  public MyGrowthRecordActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mToolbar = finder.findRequiredViewAsType(source, R.id.ctb_toolbar, "field 'mToolbar'", CustomToolbar.class);
    target.flMainView = finder.findRequiredViewAsType(source, R.id.fl_main, "field 'flMainView'", FrameLayout.class);
    target.slSwipeLayout = finder.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'slSwipeLayout'", SwipeToLoadLayout.class);
    target.lvContainer = finder.findRequiredViewAsType(source, R.id.swipe_target, "field 'lvContainer'", ListView.class);
    target.llCommentGroup = finder.findRequiredViewAsType(source, R.id.ll_school_comment_group, "field 'llCommentGroup'", LinearLayout.class);
    target.etComment = finder.findRequiredViewAsType(source, R.id.et_school_comment, "field 'etComment'", EditText.class);
    // The post button is looked up as a plain View because it only needs a listener, not a typed
    // field on the activity.
    view = finder.findRequiredView(source, R.id.btn_school_commit_comment, "method 'onPostComment'");
    view2131689661 = view;
    // DebouncingOnClickListener lets one click through and drops the rest until the main thread
    // re-enables it, so a fast double tap calls onPostComment only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPostComment(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call stops here, because the first call ends by setting target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mToolbar = null;
    target.flMainView = null;
    target.slSwipeLayout = null;
    target.lvContainer = null;
    target.llCommentGroup = null;
    target.etComment = null;

    view2131689661.setOnClickListener(null);
    view2131689661 = null;

    this.target = null;
  }
}
