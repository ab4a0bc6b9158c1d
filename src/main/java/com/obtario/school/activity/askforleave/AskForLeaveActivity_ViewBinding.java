/*
 * Fills AskForLeaveActivity's toolbar, content field, text views and four frame layouts from the
 * source. Debounced clicks on the leave type, start time, end time and class frames go to the
 * matching target methods, and each method is passed the clicked view. Unbind nulls every field
 * first, then removes the four listeners through views this binding kept itself, then drops the
 * target so a repeat call throws.
 */
package com.obtario.school.activity.askforleave;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.obtario.school.R;
import com.obtario.school.ui.CustomToolbar;

public class AskForLeaveActivity_ViewBinding<T extends AskForLeaveActivity> implements Unbinder {
  protected T target;

  /**
   * This field and the next three hold the clickable views apart from the target's fields, so
   * their listeners can still be detached after unbind has nulled those fields.
   */
  private View flLeaveTypeView;

  private View flLeaveTimeStartView;

  private View flLeaveTimeEndView;

  private View rlClassView;

  public AskForLeaveActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.mToolbar = finder.findRequiredViewAsType(source, R.id.ctb_toolbar, "field 'mToolbar'", CustomToolbar.class);
    target.etContent = finder.findRequiredViewAsType(source, R.id.et_ask_for_leave_content, "field 'etContent'", EditText.class);
    target.tvLeaveType = finder.findRequiredViewAsType(source, R.id.tv_leave_type, "field 'tvLeaveType'", TextView.class);
    target.tvLeaveTimeStart = finder.findRequiredViewAsType(source, R.id.tv_leave_time_start, "field 'tvLeaveTimeStart'", TextView.class);
    target.tvLeaveTimeEnd = finder.findRequiredViewAsType(source, R.id.tv_leave_time_end, "field 'tvLeaveTimeEnd'", TextView.class);
    // One lookup serves both the frame field and the click handler. castView then checks that the
    // view found is a FrameLayout and fails otherwise.
    View view = finder.findRequiredView(source, R.id.fl_leave_type, "field 'flLeaveType' and method 'onSelectLeaveType'");
    target.flLeaveType = finder.castView(view, R.id.fl_leave_type, "field 'flLeaveType'", FrameLayout.class);
    flLeaveTypeView = view;
    // The debouncing listener drops repeat taps in quick succession, so a fast double tap reaches
    // onSelectLeaveType only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectLeaveType(p0);
      }
    });
    target.tvClassName = finder.findRequiredViewAsType(source, R.id.tv_class_name, "field 'tvClassName'", TextView.class);
    // The local view is reused for each clickable frame, so each one is stored in its private
    // field before the local is overwritten.
    view = finder.findRequiredView(source, R.id.fl_leave_time_start, "field 'flLeaveTimeStart' and method 'selectStartTime'");
    target.flLeaveTimeStart = finder.castView(view, R.id.fl_leave_time_start, "field 'flLeaveTimeStart'", FrameLayout.class);
    flLeaveTimeStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectStartTime(p0);
      }
    });
    // The end time frame is looked up by R.id.rl_leave_time_end while its field is flLeaveTimeEnd.
    // The view under that id must still be a FrameLayout.
    view = finder.findRequiredView(source, R.id.rl_leave_time_end, "field 'flLeaveTimeEnd' and method 'selectEndTime'");
    target.flLeaveTimeEnd = finder.castView(view, R.id.rl_leave_time_end, "field 'flLeaveTimeEnd'", FrameLayout.class);
    flLeaveTimeEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectEndTime(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fl_select_class, "field 'rlClass' and method 'onSelectClass'");
    target.rlClass = finder.castView(view, R.id.fl_select_class, "field 'rlClass'", FrameLayout.class);
    rlClassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectClass(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mToolbar = null;
    target.etContent = null;
    target.tvLeaveType = null;
    target.tvLeaveTimeStart = null;
    target.tvLeaveTimeEnd = null;
    target.flLeaveType = null;
    target.tvClassName = null;
    target.flLeaveTimeStart = null;
    target.flLeaveTimeEnd = null;
    target.rlClass = null;

    // Listeners are removed after the target fields are nulled, which is why the private
    // references are used here.
    flLeaveTypeView.setOnClickListener(null);
    flLeaveTypeView = null;

    flLeaveTimeStartView.setOnClickListener(null);
    flLeaveTimeStartView = null;

    flLeaveTimeEndView.setOnClickListener(null);
    flLeaveTimeEndView = null;

    rlClassView.setOnClickListener(null);
    rlClassView = null;

    this.target = null;
  }
}
