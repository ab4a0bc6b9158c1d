/*
 * Looks up the feedback screen's toolbar, form area, result area, content field and
 * submit-or-close button on the target, and makes a tap on that button call submitOrClose. The
 * constructor must run before unbind. unbind clears each field, removes the listener from the
 * stored button and drops the target, after which a further unbind throws.
 */
package com.obtario.school.activity.feedback;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.obtario.school.R;
import com.obtario.school.ui.CustomToolbar;

/**
 * Binds the feedback form and result areas plus the single button whose click calls submitOrClose.
 */
public class FeedbackActivity_ViewBinding<T extends FeedbackActivity> implements Unbinder {
  /**
   * Holds the button apart from the target's field, so its listener can still be detached in
   * unbind after that field is nulled.
   */
  private View view2131624257;

  protected T target;

  public FeedbackActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.ctbToolbar = finder.findRequiredViewAsType(source, R.id.ctb_toolbar, "field 'ctbToolbar'", CustomToolbar.class);
    target.feedbackArea = finder.findRequiredViewAsType(source, R.id.ll_feedback_area, "field 'feedbackArea'", LinearLayout.class);
    target.resultArea = finder.findRequiredViewAsType(source, R.id.ll_result_area, "field 'resultArea'", LinearLayout.class);
    target.etFeedbackContent = finder.findRequiredViewAsType(source, R.id.et_feedback_content, "field 'etFeedbackContent'", EditText.class);
    // A single lookup feeds both the typed button field and the listener, so the two refer to the
    // same view.
    view = finder.findRequiredView(source, R.id.btn_submit_or_close, "field 'btnSubmitOrClose' and method 'submitOrClose'");
    target.btnSubmitOrClose = finder.castView(view, R.id.btn_submit_or_close, "field 'btnSubmitOrClose'", Button.class);
    view2131624257 = view;
    // Debouncing blocks a quick second tap from calling submitOrClose again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on, so submitOrClose receives the button itself.
        target.submitOrClose(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target shows that unbind already ran, and throwing here keeps a repeated call from
    // working on cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ctbToolbar = null;
    target.feedbackArea = null;
    target.resultArea = null;
    target.etFeedbackContent = null;
    target.btnSubmitOrClose = null;

    // The anonymous listener captures the target, so removing it lets the activity be released
    // even if the button view outlives this binding.
    view2131624257.setOnClickListener(null);
    view2131624257 = null;

    this.target = null;
  }
}
