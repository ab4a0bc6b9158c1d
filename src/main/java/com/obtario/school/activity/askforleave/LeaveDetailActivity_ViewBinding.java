/*
 * Fills LeaveDetailActivity's seven text views, four buttons, three linear layouts and toolbar
 * from the source. It wires debounced clicks on the refuse and agree buttons to refuse and agree,
 * each passed the clicked view. Unbind nulls those fifteen fields, detaches both listeners and
 * clears the target, so it can be called only once.
 */
package com.obtario.school.activity.askforleave;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.obtario.school.R;
import com.obtario.school.ui.CustomToolbar;

public class LeaveDetailActivity_ViewBinding<T extends LeaveDetailActivity> implements Unbinder {
  protected T target;

  /**
   * This field and btnAgreeView keep the two clickable buttons, so unbind can remove their
   * listeners after the target fields are nulled.
   */
  private View btnRefuseView;

  private View btnAgreeView;

  public LeaveDetailActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.tvLeaveName = finder.findRequiredViewAsType(source, R.id.tv_leave_name, "field 'tvLeaveName'", TextView.class);
    target.tvLeaveType = finder.findRequiredViewAsType(source, R.id.tv_leave_type, "field 'tvLeaveType'", TextView.class);
    target.tvLeaveTimeStart = finder.findRequiredViewAsType(source, R.id.tv_leave_time_start, "field 'tvLeaveTimeStart'", TextView.class);
    target.tvLeaveTimeEnd = finder.findRequiredViewAsType(source, R.id.tv_leave_time_end, "field 'tvLeaveTimeEnd'", TextView.class);
    target.tvPublicTime = finder.findRequiredViewAsType(source, R.id.tv_public_time, "field 'tvPublicTime'", TextView.class);
    target.tvLeaveContent = finder.findRequiredViewAsType(source, R.id.tv_leave_content, "field 'tvLeaveContent'", TextView.class);
    target.tvLeaveStatus = finder.findRequiredViewAsType(source, R.id.tv_leave_status, "field 'tvLeaveStatus'", TextView.class);
    // The contact and cancel buttons are only assigned here. This binding sets no listener on
    // them, so any click handling on them is up to the activity.
    target.btnContact = finder.findRequiredViewAsType(source, R.id.btn_contact, "field 'btnContact'", Button.class);
    target.btnCancel = finder.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btnCancel'", Button.class);
    // The refuse button is found once and used both for the field, through castView to Button, and
    // for the click wiring.
    View view = finder.findRequiredView(source, R.id.btn_refuse, "field 'btnRefuse' and method 'refuse'");
    target.btnRefuse = finder.castView(view, R.id.btn_refuse, "field 'btnRefuse'", Button.class);
    btnRefuseView = view;
    // Debounced, so a fast double tap calls refuse only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.refuse(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_agree, "field 'btnAgree' and method 'agree'");
    target.btnAgree = finder.castView(view, R.id.btn_agree, "field 'btnAgree'", Button.class);
    btnAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.agree(p0);
      }
    });
    // The name row and the normal and audit areas are bound as LinearLayout, and a different type
    // under these ids fails the cast in the finder.
    target.llLeaveName = finder.findRequiredViewAsType(source, R.id.ll_leave_name, "field 'llLeaveName'", LinearLayout.class);
    target.llNormalArea = finder.findRequiredViewAsType(source, R.id.ll_leave_detail_normal, "field 'llNormalArea'", LinearLayout.class);
    target.llAuditArea = finder.findRequiredViewAsType(source, R.id.ll_leave_detail_audit, "field 'llAuditArea'", LinearLayout.class);
    target.mToolbar = finder.findRequiredViewAsType(source, R.id.ctb_toolbar, "field 'mToolbar'", CustomToolbar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvLeaveName = null;
    target.tvLeaveType = null;
    target.tvLeaveTimeStart = null;
    target.tvLeaveTimeEnd = null;
    target.tvPublicTime = null;
    target.tvLeaveContent = null;
    target.tvLeaveStatus = null;
    target.btnContact = null;
    target.btnCancel = null;
    target.btnRefuse = null;
    target.btnAgree = null;
    target.llLeaveName = null;
    target.llNormalArea = null;
    target.llAuditArea = null;
    target.mToolbar = null;

    // Only the two buttons wired above carry listeners from this binding, so only they are
    // detached here.
    btnRefuseView.setOnClickListener(null);
    btnRefuseView = null;

    btnAgreeView.setOnClickListener(null);
    btnAgreeView = null;

    this.target = null;
  }
}
