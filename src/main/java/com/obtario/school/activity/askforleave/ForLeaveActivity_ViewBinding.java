/*
 * Fills ForLeaveActivity's toolbar, switch bar, three buttons, four plain views, swipe layout and
 * list from the source. Debounced clicks on the approval, agree and my-request buttons go to
 * setApprovalList, setAgreeList and setMyRequestList, each passed the clicked view. Unbind nulls
 * all eleven target fields, detaches the three listeners and drops the target, after which another
 * unbind throws.
 */
package com.obtario.school.activity.askforleave;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.obtario.school.R;
import com.obtario.school.ui.CustomToolbar;

public class ForLeaveActivity_ViewBinding<T extends ForLeaveActivity> implements Unbinder {
  protected T target;

  /**
   * This field and the next two keep the button views whose listeners unbind must remove, apart
   * from the target's own button fields.
   */
  private View btnApprovalView;

  private View btnForAgreeView;

  private View btnMyAskView;

  public ForLeaveActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.mToolbar = finder.findRequiredViewAsType(source, R.id.ctb_toolbar, "field 'mToolbar'", CustomToolbar.class);
    target.llForLeaveSwitch = finder.findRequiredViewAsType(source, R.id.ll_ask_for_leave_switch, "field 'llForLeaveSwitch'", LinearLayout.class);
    // findRequiredView fetches the button once for both uses, and castView then requires it to be
    // a Button.
    View view = finder.findRequiredView(source, R.id.btn_approval, "field 'btnApproval' and method 'setApprovalList'");
    target.btnApproval = finder.castView(view, R.id.btn_approval, "field 'btnApproval'", Button.class);
    btnApprovalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setApprovalList(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_for_agree, "field 'btnForAgree' and method 'setAgreeList'");
    target.btnForAgree = finder.castView(view, R.id.btn_for_agree, "field 'btnForAgree'", Button.class);
    btnForAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setAgreeList(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_my_ask, "field 'btnMyAsk' and method 'setMyRequestList'");
    target.btnMyAsk = finder.castView(view, R.id.btn_my_ask, "field 'btnMyAsk'", Button.class);
    btnMyAskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setMyRequestList(p0);
      }
    });
    // These four are taken as plain View with no cast, so any view type under those ids is
    // accepted.
    target.vApproval = finder.findRequiredView(source, R.id.v_approval, "field 'vApproval'");
    target.vAgree = finder.findRequiredView(source, R.id.v_for_agree, "field 'vAgree'");
    target.FlMyAsk = finder.findRequiredView(source, R.id.fl_my_ask, "field 'FlMyAsk'");
    target.vMyAsk = finder.findRequiredView(source, R.id.v_my_ask, "field 'vMyAsk'");
    // A missing id here fails the whole bind, so the layout must contain both the swipe layout and
    // the list.
    target.slSwipeLayout = finder.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'slSwipeLayout'", SwipeToLoadLayout.class);
    target.lvContainer = finder.findRequiredViewAsType(source, R.id.swipe_target, "field 'lvContainer'", ListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means this binding was already unbound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mToolbar = null;
    target.llForLeaveSwitch = null;
    target.btnApproval = null;
    target.btnForAgree = null;
    target.btnMyAsk = null;
    target.vApproval = null;
    target.vAgree = null;
    target.FlMyAsk = null;
    target.vMyAsk = null;
    target.slSwipeLayout = null;
    target.lvContainer = null;

    // Detaching after the fields are nulled relies on the private references, since
    // target.btnApproval and the other button fields are already null.
    btnApprovalView.setOnClickListener(null);
    btnApprovalView = null;

    btnForAgreeView.setOnClickListener(null);
    btnForAgreeView = null;

    btnMyAskView.setOnClickListener(null);
    btnMyAskView = null;

    this.target = null;
  }
}
