/*
 * Wires the user-info screen. The constructor looks up each annotated view in source by resource
 * id and stores it in the matching target field. It also attaches debounced click listeners that
 * call back into the target for photo change, name change, relation choice and area selection. The
 * binding keeps the four clickable views itself, because unbind() must detach their listeners
 * after it nulls the target's fields. Construct once and unbind once; a second unbind throws.
 */
package com.obtario.school.activity.my;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.obtario.school.R;
import com.obtario.school.ui.CustomToolbar;

public class MyInforActivity_ViewBinding<T extends MyInforActivity> implements Unbinder {
  protected T target;

  /**
   * Kept here so unbind() can still remove the listener after the target's own field has been
   * nulled.
   */
  private View btChangePhotoView;

  private View rlParentNameView;

  private View rlParentRelativeView;

  private View rlMyinfoLocationView;

  /**
   * target is final because each anonymous listener below captures it. A failed required lookup
   * throws, so a completed constructor means all four click views are non-null.
   */
  public MyInforActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.ivMyInfoHeader = finder.findRequiredViewAsType(source, R.id.iv_my_info_header, "field 'ivMyInfoHeader'", ImageView.class);
    target.tvUserRole = finder.findRequiredViewAsType(source, R.id.type_mama, "field 'tvUserRole'", TextView.class);
    target.toolbar = finder.findRequiredViewAsType(source, R.id.ctb_toolbar, "field 'toolbar'", CustomToolbar.class);
    View view;
    // The lookup returns a plain View, so one reference serves both the typed field and the
    // listener. The description names the field and the method, so a failure message covers both
    // uses.
    view = finder.findRequiredView(source, R.id.bt_change_photo, "field 'btChangePhoto' and method 'changePhoto'");
    target.btChangePhoto = finder.castView(view, R.id.bt_change_photo, "field 'btChangePhoto'", Button.class);
    btChangePhotoView = view;
    // The debouncing listener drops any click that arrives before its re-enable post has run on
    // the main thread, so a quick double tap reaches changePhoto only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.changePhoto(p0);
      }
    });
    // Fields without a click handler use the single typed lookup, which finds and casts in one
    // call.
    target.rlRoot = finder.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
    target.tvParentPhone = finder.findRequiredViewAsType(source, R.id.tv_parent_phone, "field 'tvParentPhone'", TextView.class);
    target.tvStaffPhone = finder.findRequiredViewAsType(source, R.id.tv_staff_phone, "field 'tvStaffPhone'", TextView.class);
    target.tvUsername = finder.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.tvMyinfoRelative = finder.findRequiredViewAsType(source, R.id.tv_myinfo_relative, "field 'tvMyinfoRelative'", TextView.class);
    target.llParentPhone = finder.findRequiredViewAsType(source, R.id.ll_parent_phone, "field 'llParentPhone'", LinearLayout.class);
    target.rlStaffPhone = finder.findRequiredViewAsType(source, R.id.rl_staff_phone, "field 'rlStaffPhone'", RelativeLayout.class);
    target.tvParentName = finder.findRequiredViewAsType(source, R.id.tv_parent_name, "field 'tvParentName'", TextView.class);
    // Same pattern as the photo button, except that this listener calls changeName() with no
    // argument.
    view = finder.findRequiredView(source, R.id.rl_parent_name, "field 'rlParentName' and method 'changeName'");
    target.rlParentName = finder.castView(view, R.id.rl_parent_name, "field 'rlParentName'", RelativeLayout.class);
    rlParentNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.changeName();
      }
    });
    target.tvTeacherUsername = finder.findRequiredViewAsType(source, R.id.tv_teacher_username, "field 'tvTeacherUsername'", TextView.class);
    target.rlStaffName = finder.findRequiredViewAsType(source, R.id.rl_staff_name, "field 'rlStaffName'", RelativeLayout.class);
    view = finder.findRequiredView(source, R.id.rl_parent_relative, "field 'rlParentRelative' and method 'showRelative'");
    target.rlParentRelative = finder.castView(view, R.id.rl_parent_relative, "field 'rlParentRelative'", RelativeLayout.class);
    rlParentRelativeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.showRelative();
      }
    });
    target.tvStaffDepartment = finder.findRequiredViewAsType(source, R.id.tv_staff_department, "field 'tvStaffDepartment'", TextView.class);
    target.rlStaffDepartment = finder.findRequiredViewAsType(source, R.id.rl_staff_department, "field 'rlStaffDepartment'", RelativeLayout.class);
    target.tvMyinfoLocation = finder.findRequiredViewAsType(source, R.id.tv_myinfo_location, "field 'tvMyinfoLocation'", TextView.class);
    target.tvCity = finder.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    // Like the photo button, the area row passes the clicked view on to setArea.
    view = finder.findRequiredView(source, R.id.rl_myinfo_location, "field 'rlMyinfoLocation' and method 'setArea'");
    target.rlMyinfoLocation = finder.castView(view, R.id.rl_myinfo_location, "field 'rlMyinfoLocation'", RelativeLayout.class);
    rlMyinfoLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.setArea(p0);
      }
    });
    target.staffPosition = finder.findRequiredViewAsType(source, R.id.staff_position, "field 'staffPosition'", TextView.class);
    target.rlMyinfoUnit = finder.findRequiredViewAsType(source, R.id.rl_myinfo_unit, "field 'rlMyinfoUnit'", RelativeLayout.class);
  }

  /**
   * The steps run in order: fields are cleared, then listeners are detached, then target is nulled
   * last, which is what the check below relies on.
   */
  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivMyInfoHeader = null;
    target.tvUserRole = null;
    target.toolbar = null;
    target.btChangePhoto = null;
    target.rlRoot = null;
    target.tvParentPhone = null;
    target.tvStaffPhone = null;
    target.tvUsername = null;
    target.tvMyinfoRelative = null;
    target.llParentPhone = null;
    target.rlStaffPhone = null;
    target.tvParentName = null;
    target.rlParentName = null;
    target.tvTeacherUsername = null;
    target.rlStaffName = null;
    target.rlParentRelative = null;
    target.tvStaffDepartment = null;
    target.rlStaffDepartment = null;
    target.tvMyinfoLocation = null;
    target.tvCity = null;
    target.rlMyinfoLocation = null;
    target.staffPosition = null;
    target.rlMyinfoUnit = null;

    // Removing the listeners releases the anonymous objects that capture target, so a view that
    // outlives this binding no longer reaches the target through a listener.
    btChangePhotoView.setOnClickListener(null);
    btChangePhotoView = null;
    rlParentNameView.setOnClickListener(null);
    rlParentNameView = null;
    rlParentRelativeView.setOnClickListener(null);
    rlParentRelativeView = null;
    rlMyinfoLocationView.setOnClickListener(null);
    rlMyinfoLocationView = null;

    // After this line, any further unbind() throws IllegalStateException.
    this.target = null;
  }
}
