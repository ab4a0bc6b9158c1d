/*
 * Wires the login screen's views into a LoginActivity through Butter Knife. The constructor looks
 * up each required view in source by resource id and stores typed references in the activity's
 * fields. It also attaches debounced click listeners that forward to the activity's handler
 * methods. The private View fields keep every view that got a listener, so unbind can later detach
 * it. The layout must already be in place when this is constructed, because every lookup is
 * required, and unbind is the matching teardown that may run only once per instance.
 */
package com.obtario.school.activity.login;

import android.view.View;
import android.widget.Button;
import android.widget.TableLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.obtario.school.R;

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  /**
   * Activity that receives the views. unbind sets it to null, and that null is how a second unbind
   * call is detected.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the click listener. The activity's btnGetVerify field is a
   * separate reference to the same view and is cleared on its own.
   */
  private View btnGetVerifyView;

  /**
   * ll_phone_bg and background_view are bound only for their clicks, so these two fields are this
   * class's only references to them.
   */
  private View llPhoneBgView;

  private View backgroundView;

  /**
   * There is one field for each key of the number pad, digits 0 to 9 plus the cut key. Each holds
   * the view whose listener unbind must clear.
   */
  private View btnKeyboard1View;

  private View btnKeyboard2View;

  private View btnKeyboard3View;

  private View btnKeyboard4View;

  private View btnKeyboard5View;

  private View btnKeyboard6View;

  private View btnKeyboard7View;

  private View btnKeyboard8View;

  private View btnKeyboard9View;

  private View btnKeyboard0View;

  private View btnKeyboardCutView;

  /**
   * Every lookup here is required, so a missing id or a wrong widget type throws partway through.
   * The fields and listeners set before that point stay in place.
   */
  public LoginActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.tvPhoneNoRegister = finder.findRequiredViewAsType(source, R.id.tv_phone_no_register, "field 'tvPhoneNoRegister'", TextView.class);
    View view;
    // btn_get_verify is both a field and a click source. It is fetched once as a plain View, cast
    // for the field, and then given the listener. The description string names both uses for the
    // error message.
    view = finder.findRequiredView(source, R.id.btn_get_verify, "field 'btnGetVerify' and method 'toCheckVerify'");
    target.btnGetVerify = finder.castView(view, R.id.btn_get_verify, "field 'btnGetVerify'", Button.class);
    btnGetVerifyView = view;
    // DebouncingOnClickListener ignores clicks on any debounced view until its re-enable, posted
    // to the main thread, has run. So a quick double tap calls toCheckVerify once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, passed unchanged to the activity's handler.
        target.toCheckVerify(p0);
      }
    });
    // Thirteen TextViews, tv_phone_bg1 to tv_phone_bg13, map one-to-one onto fields with the same
    // number.
    target.tvPhoneBg1 = finder.findRequiredViewAsType(source, R.id.tv_phone_bg1, "field 'tvPhoneBg1'", TextView.class);
    target.tvPhoneBg2 = finder.findRequiredViewAsType(source, R.id.tv_phone_bg2, "field 'tvPhoneBg2'", TextView.class);
    target.tvPhoneBg3 = finder.findRequiredViewAsType(source, R.id.tv_phone_bg3, "field 'tvPhoneBg3'", TextView.class);
    target.tvPhoneBg4 = finder.findRequiredViewAsType(source, R.id.tv_phone_bg4, "field 'tvPhoneBg4'", TextView.class);
    target.tvPhoneBg5 = finder.findRequiredViewAsType(source, R.id.tv_phone_bg5, "field 'tvPhoneBg5'", TextView.class);
    target.tvPhoneBg6 = finder.findRequiredViewAsType(source, R.id.tv_phone_bg6, "field 'tvPhoneBg6'", TextView.class);
    target.tvPhoneBg7 = finder.findRequiredViewAsType(source, R.id.tv_phone_bg7, "field 'tvPhoneBg7'", TextView.class);
    target.tvPhoneBg8 = finder.findRequiredViewAsType(source, R.id.tv_phone_bg8, "field 'tvPhoneBg8'", TextView.class);
    target.tvPhoneBg9 = finder.findRequiredViewAsType(source, R.id.tv_phone_bg9, "field 'tvPhoneBg9'", TextView.class);
    target.tvPhoneBg10 = finder.findRequiredViewAsType(source, R.id.tv_phone_bg10, "field 'tvPhoneBg10'", TextView.class);
    target.tvPhoneBg11 = finder.findRequiredViewAsType(source, R.id.tv_phone_bg11, "field 'tvPhoneBg11'", TextView.class);
    target.tvPhoneBg12 = finder.findRequiredViewAsType(source, R.id.tv_phone_bg12, "field 'tvPhoneBg12'", TextView.class);
    target.tvPhoneBg13 = finder.findRequiredViewAsType(source, R.id.tv_phone_bg13, "field 'tvPhoneBg13'", TextView.class);
    // tableLayout is a field only. It gets no listener, so unbind just nulls the activity's field.
    target.tableLayout = finder.findRequiredViewAsType(source, R.id.tableLayout, "field 'tableLayout'", TableLayout.class);
    // No activity field exists for ll_phone_bg, since the description names only the method. The
    // view is kept in llPhoneBgView for unbind.
    view = finder.findRequiredView(source, R.id.ll_phone_bg, "method 'toOpenKeyboard'");
    llPhoneBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toOpenKeyboard(p0);
      }
    });
    // Taps on background_view go to toHideKeyboard, the counterpart of the toOpenKeyboard binding
    // above.
    view = finder.findRequiredView(source, R.id.background_view, "method 'toHideKeyboard'");
    backgroundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toHideKeyboard(p0);
      }
    });
    // Every number-pad key follows the same steps: find the key, remember it for unbind, and
    // forward its debounced click to the selectKeyboardN method with the same digit. Key 0 is
    // bound after 9, and the cut key comes last.
    view = finder.findRequiredView(source, R.id.btn_keyboard_1, "method 'selectKeyboard1'");
    btnKeyboard1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectKeyboard1(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_keyboard_2, "method 'selectKeyboard2'");
    btnKeyboard2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectKeyboard2(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_keyboard_3, "method 'selectKeyboard3'");
    btnKeyboard3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectKeyboard3(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_keyboard_4, "method 'selectKeyboard4'");
    btnKeyboard4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectKeyboard4(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_keyboard_5, "method 'selectKeyboard5'");
    btnKeyboard5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectKeyboard5(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_keyboard_6, "method 'selectKeyboard6'");
    btnKeyboard6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectKeyboard6(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_keyboard_7, "method 'selectKeyboard7'");
    btnKeyboard7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectKeyboard7(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_keyboard_8, "method 'selectKeyboard8'");
    btnKeyboard8View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectKeyboard8(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_keyboard_9, "method 'selectKeyboard9'");
    btnKeyboard9View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectKeyboard9(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_keyboard_0, "method 'selectKeyboard0'");
    btnKeyboard0View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectKeyboard0(p0);
      }
    });
    // The cut key forwards to selectKeyboardCut. Like the digit keys, it has no activity field.
    view = finder.findRequiredView(source, R.id.btn_keyboard_cut, "method 'selectKeyboardCut'");
    btnKeyboardCutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectKeyboardCut(p0);
      }
    });
  }

  /**
   * Tears down in two phases: first it nulls the activity's view fields, then it detaches and
   * drops each view that has a listener. this.target is cleared last, so any later call throws
   * instead of touching fields that are already null.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind reaches this check because the first one nulled target. Without the check,
    // it would fail with a NullPointerException on btnGetVerifyView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvPhoneNoRegister = null;
    target.btnGetVerify = null;
    target.tvPhoneBg1 = null;
    target.tvPhoneBg2 = null;
    target.tvPhoneBg3 = null;
    target.tvPhoneBg4 = null;
    target.tvPhoneBg5 = null;
    target.tvPhoneBg6 = null;
    target.tvPhoneBg7 = null;
    target.tvPhoneBg8 = null;
    target.tvPhoneBg9 = null;
    target.tvPhoneBg10 = null;
    target.tvPhoneBg11 = null;
    target.tvPhoneBg12 = null;
    target.tvPhoneBg13 = null;
    target.tableLayout = null;

    // Each anonymous listener captures target. Removing the listener means a view that outlives
    // this binding no longer calls into the activity or keeps it reachable.
    btnGetVerifyView.setOnClickListener(null);
    btnGetVerifyView = null;
    llPhoneBgView.setOnClickListener(null);
    llPhoneBgView = null;
    backgroundView.setOnClickListener(null);
    backgroundView = null;
    btnKeyboard1View.setOnClickListener(null);
    btnKeyboard1View = null;
    btnKeyboard2View.setOnClickListener(null);
    btnKeyboard2View = null;
    btnKeyboard3View.setOnClickListener(null);
    btnKeyboard3View = null;
    btnKeyboard4View.setOnClickListener(null);
    btnKeyboard4View = null;
    btnKeyboard5View.setOnClickListener(null);
    btnKeyboard5View = null;
    btnKeyboard6View.setOnClickListener(null);
    btnKeyboard6View = null;
    btnKeyboard7View.setOnClickListener(null);
    btnKeyboard7View = null;
    btnKeyboard8View.setOnClickListener(null);
    btnKeyboard8View = null;
    btnKeyboard9View.setOnClickListener(null);
    btnKeyboard9View = null;
    btnKeyboard0View.setOnClickListener(null);
    btnKeyboard0View = null;
    btnKeyboardCutView.setOnClickListener(null);
    btnKeyboardCutView = null;

    this.target = null;
  }
}
