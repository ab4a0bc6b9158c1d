/*
 * Connects a CheckVerifyBindPhoneActivity to the same layout ids and handler names as
 * CheckVerifyActivity_ViewBinding. It sets typed fields for the toolbar, the phone and wait-time
 * text, the resend row and four digit slots, and sets listeners that send login, resend, digit and
 * cut key taps to the activity. The constructor does every lookup on source through the Finder and
 * fails there if a view is missing or has the wrong type. Views that get listeners are held in
 * private fields so unbind can detach them. After unbind, target is null and this binding can't be
 * used again.
 */
package com.obtario.school.activity.login;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.obtario.school.R;
import com.obtario.school.ui.CustomToolbar;

public class CheckVerifyBindPhoneActivity_ViewBinding<T extends CheckVerifyBindPhoneActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind finishes; the guard at the top of unbind reads it.
   */
  protected T target;

  /**
   * These 13 fields hold the views given listeners, one for each setOnClickListener in the
   * constructor; the activity can't see any of them.
   */
  private View view2131689620;

  private View view2131689622;

  private View view2131689625;

  private View view2131689626;

  private View view2131689627;

  private View view2131689628;

  private View view2131689629;

  private View view2131689630;

  private View view2131689631;

  private View view2131689632;

  private View view2131689634;

  private View view2131689636;

  private View view2131689633;

  /**
   * If a required view is absent, the Finder throws partway through, and the fields bound so far
   * stay set on target, since nothing here rolls them back.
   */
  public CheckVerifyBindPhoneActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.toolbar = finder.findRequiredViewAsType(source, R.id.ctb_toolbar, "field 'toolbar'", CustomToolbar.class);
    target.tvPhone = finder.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvWaitTime = finder.findRequiredViewAsType(source, R.id.tv_wait_time, "field 'tvWaitTime'", TextView.class);
    target.llGetVerifyAgain = finder.findRequiredViewAsType(source, R.id.ll_get_verify_again, "field 'llGetVerifyAgain'", LinearLayout.class);
    target.tvVerify1 = finder.findRequiredViewAsType(source, R.id.tv_verify1, "field 'tvVerify1'", TextView.class);
    // Each digit slot pairs a TextView with a View that has no type; those views skip the cast, so
    // the Finder only checks that they exist.
    target.vVerify1 = finder.findRequiredView(source, R.id.v_verify1, "field 'vVerify1'");
    target.tvVerify2 = finder.findRequiredViewAsType(source, R.id.tv_verify2, "field 'tvVerify2'", TextView.class);
    target.vVerify2 = finder.findRequiredView(source, R.id.v_verify2, "field 'vVerify2'");
    target.tvVerify3 = finder.findRequiredViewAsType(source, R.id.tv_verify3, "field 'tvVerify3'", TextView.class);
    target.vVerify3 = finder.findRequiredView(source, R.id.v_verify3, "field 'vVerify3'");
    target.tvVerify4 = finder.findRequiredViewAsType(source, R.id.tv_verify4, "field 'tvVerify4'", TextView.class);
    target.vVerify4 = finder.findRequiredView(source, R.id.v_verify4, "field 'vVerify4'");
    // One lookup of btn_login serves both uses: castView requires a Button for btnLogin, and the
    // same view takes the login listener.
    view = finder.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'login'");
    target.btnLogin = finder.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    view2131689620 = view;
    // The debouncing listener passes a click on only while its shared flag is set and sets the
    // flag again on the next main-thread turn. So repeated taps on login, or on any two bound
    // buttons, within that window give one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.login(p0);
      }
    });
    // Resend is bound by its listener alone, with no activity field.
    view = finder.findRequiredView(source, R.id.tv_get_verify_again, "method 'getVerifyAgain'");
    view2131689622 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getVerifyAgain(p0);
      }
    });
    // The digit keys map one to one onto selectKeyboard1 through selectKeyboard9 and
    // selectKeyboard0; for example, tapping btn_keyboard_3 calls selectKeyboard3 with that button
    // as the argument.
    view = finder.findRequiredView(source, R.id.btn_keyboard_1, "method 'selectKeyboard1'");
    view2131689625 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectKeyboard1(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_keyboard_2, "method 'selectKeyboard2'");
    view2131689626 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectKeyboard2(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_keyboard_3, "method 'selectKeyboard3'");
    view2131689627 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectKeyboard3(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_keyboard_4, "method 'selectKeyboard4'");
    view2131689628 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectKeyboard4(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_keyboard_5, "method 'selectKeyboard5'");
    view2131689629 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectKeyboard5(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_keyboard_6, "method 'selectKeyboard6'");
    view2131689630 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectKeyboard6(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_keyboard_7, "method 'selectKeyboard7'");
    view2131689631 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectKeyboard7(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_keyboard_8, "method 'selectKeyboard8'");
    view2131689632 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectKeyboard8(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_keyboard_9, "method 'selectKeyboard9'");
    view2131689634 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectKeyboard9(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_keyboard_0, "method 'selectKeyboard0'");
    view2131689636 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectKeyboard0(p0);
      }
    });
    // The cut key is the last binding, and its holder view2131689633 is the last one unbind
    // clears.
    view = finder.findRequiredView(source, R.id.btn_keyboard_cut, "method 'selectKeyboardCut'");
    view2131689633 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectKeyboardCut(p0);
      }
    });
  }

  /**
   * Calling unbind twice throws IllegalStateException from the guard, since the first call leaves
   * target null.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Once the activity's view references are dropped, any later use of these fields finds null.
    target.toolbar = null;
    target.tvPhone = null;
    target.tvWaitTime = null;
    target.llGetVerifyAgain = null;
    target.tvVerify1 = null;
    target.vVerify1 = null;
    target.tvVerify2 = null;
    target.vVerify2 = null;
    target.tvVerify3 = null;
    target.vVerify3 = null;
    target.tvVerify4 = null;
    target.vVerify4 = null;
    target.btnLogin = null;

    // Every listener set in the constructor is removed, and its holder is nulled right after, so
    // this binding keeps no view alive.
    view2131689620.setOnClickListener(null);
    view2131689620 = null;
    view2131689622.setOnClickListener(null);
    view2131689622 = null;
    view2131689625.setOnClickListener(null);
    view2131689625 = null;
    view2131689626.setOnClickListener(null);
    view2131689626 = null;
    view2131689627.setOnClickListener(null);
    view2131689627 = null;
    view2131689628.setOnClickListener(null);
    view2131689628 = null;
    view2131689629.setOnClickListener(null);
    view2131689629 = null;
    view2131689630.setOnClickListener(null);
    view2131689630 = null;
    view2131689631.setOnClickListener(null);
    view2131689631 = null;
    view2131689632.setOnClickListener(null);
    view2131689632 = null;
    view2131689634.setOnClickListener(null);
    view2131689634 = null;
    view2131689636.setOnClickListener(null);
    view2131689636 = null;
    view2131689633.setOnClickListener(null);
    view2131689633 = null;

    // Setting target to null last makes the guard reject any later call.
    this.target = null;
  }
}
