/*
 * Collects an 11-digit phone number from the in-page keypad, shows it in thirteen cells, requests
 * a verification code for it and opens the code screen with the number as an extra. The digits
 * live in one StringBuilder that input and cut edit and showPhone redraws after each change.
 * contentLayout and checkVerifyIntent are the two points a subclass changes; onCreate reads the
 * layout before ButterKnife binds the views. A WeChat login is started separately through
 * loginByWeChat.
 */
package com.obtario.school.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TableLayout;
import android.widget.TextView;

import com.obtario.school.R;
import com.obtario.school.module.ICallBack;
import com.obtario.school.module.LoginModule;
import com.obtario.school.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import butterknife.ButterKnife;

/**
 * 手机号登录：在页面内的数字键盘上输入手机号，获取验证码
 */
public class LoginActivity extends KeyboardActivity {
    public static final String EXTRA_PHONE = "phone";
    private static final int PHONE_LENGTH = 11;

    TextView tvPhoneNoRegister;
    Button btnGetVerify;
    TextView tvPhoneBg1;
    TextView tvPhoneBg2;
    TextView tvPhoneBg3;
    TextView tvPhoneBg4;
    TextView tvPhoneBg5;
    TextView tvPhoneBg6;
    TextView tvPhoneBg7;
    TextView tvPhoneBg8;
    TextView tvPhoneBg9;
    TextView tvPhoneBg10;
    TextView tvPhoneBg11;
    TextView tvPhoneBg12;
    TextView tvPhoneBg13;
    TableLayout tableLayout;

    /**
     * Typed digits, 0 to 11 of them; input and cut keep that range.
     */
    private final StringBuilder phone = new StringBuilder();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(contentLayout());
        ButterKnife.bind(this);
    }

    int contentLayout() {
        return R.layout.activity_login;
    }

    /** The code screen that the phone goes on to. */
    Intent checkVerifyIntent() {
        return new Intent(this, CheckVerifyActivity.class);
    }

    /** 微信登录：WeChat answers in wxapi.WXEntryActivity. */
    public void loginByWeChat(View view) {
        IWXAPI api = WXAPIFactory.createWXAPI(this, WXEntryActivity.APP_ID, true);
        api.registerApp(WXEntryActivity.APP_ID);
        SendAuth.Req req = new SendAuth.Req();
        // snsapi_userinfo asks WeChat for access to the user's profile, not only the openid.
        req.scope = "snsapi_userinfo";
        req.state = "login";
        api.sendReq(req);
    }

    /** The 13 cells show an 11-digit phone as 3-4-4; cells 4 and 9 are the gaps. */
    private void showPhone() {
        TextView[] cells = {tvPhoneBg1, tvPhoneBg2, tvPhoneBg3, tvPhoneBg4, tvPhoneBg5, tvPhoneBg6, tvPhoneBg7,
                tvPhoneBg8, tvPhoneBg9, tvPhoneBg10, tvPhoneBg11, tvPhoneBg12, tvPhoneBg13};
        for (TextView cell : cells) {
            // Every cell is cleared first, so after a cut the cell of the removed digit ends up
            // empty.
            cell.setText("");
        }
        for (int i = 0; i < phone.length(); i++) {
            // Indexes 0-2 go to cells 0-2, 3-6 skip one cell to 4-7, and 7-10 skip two to 9-12;
            // for example the eighth digit, i = 7, lands in cell 9.
            int cell = i < 3 ? i : i < 7 ? i + 1 : i + 2;
            cells[cell].setText(String.valueOf(phone.charAt(i)));
        }
        // Any shown error is hidden as soon as the number changes.
        tvPhoneNoRegister.setVisibility(View.INVISIBLE);
    }

    @Override
    void input(int digit) {
        // A twelfth digit is ignored.
        if (phone.length() < PHONE_LENGTH) {
            phone.append(digit);
            showPhone();
        }
    }

    void toCheckVerify(View view) {
        final String number = phone.toString();
        // Anything shorter than 11 digits shows the incomplete message in the error line and sends
        // no request.
        if (number.length() != PHONE_LENGTH) {
            showError(getString(R.string.login_phone_incomplete));
            return;
        }
        // The button stays disabled while the request is pending, so repeated taps send no further
        // code requests; both callbacks enable it again.
        btnGetVerify.setEnabled(false);
        LoginModule.getInstance().requestForVerify(number, new ICallBack() {
            @Override
            public void onSuccess(String message, Object result) {
                // Views are updated through runOnUiThread, since the callback is not assumed to
                // arrive on the main thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        btnGetVerify.setEnabled(true);
                        Intent intent = checkVerifyIntent();
                        // The captured number, not the live buffer, goes on, so later keypad edits
                        // do not change it.
                        intent.putExtra(EXTRA_PHONE, number);
                        startActivity(intent);
                    }
                });
            }

            @Override
            public void onFailure(final String errorMsg) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        btnGetVerify.setEnabled(true);
                        showError(errorMsg);
                    }
                });
            }
        });
    }

    private void showError(String message) {
        tvPhoneNoRegister.setText(message);
        tvPhoneNoRegister.setVisibility(View.VISIBLE);
    }

    void toOpenKeyboard(View view) {
        tableLayout.setVisibility(View.VISIBLE);
    }

    void toHideKeyboard(View view) {
        tableLayout.setVisibility(View.GONE);
    }

    @Override
    void cut() {
        // Cut on an empty number does nothing.
        if (phone.length() > 0) {
            phone.deleteCharAt(phone.length() - 1);
            showPhone();
        }
    }
}
