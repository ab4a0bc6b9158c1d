/*
 * Wires the phone-binding screen's views into a LoginBindPhoneActivity. The constructor finds each
 * required view by id, assigns typed references to the activity's fields, and sets debounced click
 * listeners that call the activity's handlers. It follows the same pattern as the LoginActivity
 * binding, but adds a CustomToolbar field and has no table layout, keyboard-open or keyboard-hide
 * bindings. unbind reverses all of this exactly once: it nulls the fields first and then detaches
 * the listeners.
 */
package com.obtario.school.activity.login;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.obtario.school.R;
import com.obtario.school.ui.CustomToolbar;

public class LoginBindPhoneActivity_ViewBinding<T extends LoginBindPhoneActivity> implements Unbinder {
  /**
   * Stays non-null from construction until unbind, and the null check in unbind relies on that.
   */
  protected T target;

  /**
   * Holds a view that received a click listener, kept only so unbind can detach it.
   */
  private View btnGetVerifyView;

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
   * A missing id or a wrong view type makes a required lookup throw partway through. Fields and
   * listeners assigned earlier in the constructor stay set.
   */
  public LoginBindPhoneActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // ctb_toolbar must be a CustomToolbar. findRequiredViewAsType casts it and throws on a
    // mismatch, with a message that names the field 'toolbar'.
    target.toolbar = finder.findRequiredViewAsType(source, R.id.ctb_toolbar, "field 'toolbar'", CustomToolbar.class);
    target.tvPhoneNoRegister = finder.findRequiredViewAsType(source, R.id.tv_phone_no_register, "field 'tvPhoneNoRegister'", TextView.class);
    View view;
    // The verify button is looked up once as a View because it is both the btnGetVerify field and
    // the click source for toCheckVerify.
    view = finder.findRequiredView(source, R.id.btn_get_verify, "field 'btnGetVerify' and method 'toCheckVerify'");
    target.btnGetVerify = finder.castView(view, R.id.btn_get_verify, "field 'btnGetVerify'", Button.class);
    btnGetVerifyView = view;
    // Debounced: after one click, further debounced clicks are ignored until the re-enable posted
    // to the main thread runs. So rapid taps reach toCheckVerify once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toCheckVerify(p0);
      }
    });
    // Thirteen TextViews, tv_phone_bg1 to tv_phone_bg13, map one-to-one onto numbered fields, and
    // unbind nulls them in the same order.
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
    // The keypad bindings follow the text views directly, since this screen has no ll_phone_bg or
    // background_view handlers. Each key's click goes to the selectKeyboardN method with the
    // matching digit.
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
    // The cut key is the last binding. selectKeyboardCut receives the clicked view, just as the
    // digit handlers do.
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
   * Runs once. It clears the fields on target first, then removes the listener from each
   * remembered view, then nulls this.target so a repeat call throws.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a double unbind, which would otherwise fail on the view fields below that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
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

    // Each anonymous listener captures target, so leaving it attached would keep the activity
    // reachable through the view.
    btnGetVerifyView.setOnClickListener(null);
    btnGetVerifyView = null;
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
