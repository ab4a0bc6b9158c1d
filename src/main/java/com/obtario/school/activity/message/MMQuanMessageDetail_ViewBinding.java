/*
 * Binds MMQuanMessageDetail's toolbar, main frame, swipe-to-load layout, list, comment bar and
 * comment field, and wires the commit button to onPostComment through a debouncing listener. The
 * commit button is not stored on the activity. Only this binding keeps it, so that unbind can
 * detach its listener before it clears the fields and the target.
 */
package com.obtario.school.activity.message;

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

public class MMQuanMessageDetail_ViewBinding<T extends MMQuanMessageDetail> implements Unbinder {
  protected T target;

  /**
   * Holds the commit button only so that its listener can be removed. It is null after unbind.
   */
  private View view2131624197;

  public MMQuanMessageDetail_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.mToolbar = finder.findRequiredViewAsType(source, R.id.ctb_toolbar, "field 'mToolbar'", CustomToolbar.class);
    target.flMainView = finder.findRequiredViewAsType(source, R.id.fl_main, "field 'flMainView'", FrameLayout.class);
    target.slSwipeLayout = finder.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'slSwipeLayout'", SwipeToLoadLayout.class);
    target.lvContainer = finder.findRequiredViewAsType(source, R.id.swipe_target, "field 'lvContainer'", ListView.class);
    target.llCommentGroup = finder.findRequiredViewAsType(source, R.id.ll_school_comment_group, "field 'llCommentGroup'", LinearLayout.class);
    target.etComment = finder.findRequiredViewAsType(source, R.id.et_school_comment, "field 'etComment'", EditText.class);
    View view;
    // The description names only the method, so a missing btn_school_commit_comment fails with an
    // error about onPostComment.
    view = finder.findRequiredView(source, R.id.btn_school_commit_comment, "method 'onPostComment'");
    view2131624197 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // Unlike click_close in the other bindings, the tapped view is passed on to onPostComment.
        target.onPostComment(p0);
      }
    });
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mToolbar = null;
    target.flMainView = null;
    target.slSwipeLayout = null;
    target.lvContainer = null;
    target.llCommentGroup = null;
    target.etComment = null;

    // Removing the listener stops a late tap from calling onPostComment after etComment and the
    // other fields have been nulled.
    view2131624197.setOnClickListener(null);
    view2131624197 = null;

    this.target = null;
  }
}
