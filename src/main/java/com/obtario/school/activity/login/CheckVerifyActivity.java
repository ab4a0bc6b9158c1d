/*
 * Collects a four-digit SMS code through the keyboard's input and cut hooks, shows each digit in
 * its own box, and logs in with the phone number passed from LoginActivity. A sixty-second
 * countdown holds back the link that asks for a new code. A successful login loads the user's data
 * before MainActivity opens as a fresh task. Any failing module call shows its message, turns the
 * login button back on and clears the code.
 */
package com.obtario.school.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obtario.school.R;
import com.obtario.school.activity.MainActivity;
import com.obtario.school.jbean.JUserBean;
import com.obtario.school.module.ICallBack;
import com.obtario.school.module.LoginModule;
import com.obtario.school.ui.CustomToolbar;
import com.obtario.school.utils.InterActionManager;

import butterknife.ButterKnife;

/**
 * 输入短信验证码登录
 */
public class CheckVerifyActivity extends KeyboardActivity {
    /**
     * showCode indexes four boxes and four underlines up to this length, so the value must match
     * the number of boxes.
     */
    static final int CODE_LENGTH = 4;
    private static final long WAIT_MILLIS = 60 * 1000;

    CustomToolbar toolbar;
    TextView tvPhone;
    TextView tvWaitTime;
    LinearLayout llGetVerifyAgain;
    TextView tvVerify1;
    TextView tvVerify2;
    TextView tvVerify3;
    TextView tvVerify4;
    View vVerify1;
    View vVerify2;
    View vVerify3;
    View vVerify4;
    Button btnLogin;

    String phone;
    final StringBuilder code = new StringBuilder();
    private CountDownTimer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_verify);
        ButterKnife.bind(this);
        toolbar.setCustomTitle(getString(R.string.login_title));
        toolbar.setNavigationOnClickListener(new CheckVerifyActivityCloseClickListener(this));
        phone = getIntent().getStringExtra(LoginActivity.EXTRA_PHONE);
        tvPhone.setText(getString(R.string.login_verify_sent, phone));
        startWaiting();
    }

    @Override
    protected void onDestroy() {
        // startWaiting always sets timer during onCreate, so cancelling here stops ticks after the
        // screen is gone.
        timer.cancel();
        super.onDestroy();
    }

    private void startWaiting() {
        llGetVerifyAgain.setVisibility(View.GONE);
        tvWaitTime.setVisibility(View.VISIBLE);
        // Counts 60000 ms down, ticking once a second; 59500 ms left shows 59 by integer division.
        // Each call replaces timer, so onDestroy cancels only the latest countdown.
        timer = new CountDownTimer(WAIT_MILLIS, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvWaitTime.setText(getString(R.string.login_wait_time, (int) (millisUntilFinished / 1000)));
            }

            @Override
            public void onFinish() {
                tvWaitTime.setVisibility(View.GONE);
                llGetVerifyAgain.setVisibility(View.VISIBLE);
            }
        }.start();
    }

    private void showCode() {
        TextView[] digits = {tvVerify1, tvVerify2, tvVerify3, tvVerify4};
        View[] lines = {vVerify1, vVerify2, vVerify3, vVerify4};
        for (int i = 0; i < CODE_LENGTH; i++) {
            // With code "27", boxes one and two show 2 and 7 with accent underlines, and boxes
            // three and four stay empty with gray ones.
            digits[i].setText(i < code.length() ? String.valueOf(code.charAt(i)) : "");
            lines[i].setBackgroundResource(i < code.length() ? R.color.colorAccent : R.color.line_gray);
        }
    }

    @Override
    void input(int digit) {
        // Digits past the fourth are ignored.
        if (code.length() < CODE_LENGTH) {
            code.append(digit);
            showCode();
        }
    }

    void getVerifyAgain(View view) {
        LoginModule.getInstance().requestForVerify(phone, new UiCallBack() {
            @Override
            void success(Object result) {
                startWaiting();
            }
        });
    }

    void login(View view) {
        // Login needs all four digits. The button is disabled so the request is not sent twice,
        // and it is enabled again only on failure.
        if (code.length() != CODE_LENGTH) {
            return;
        }
        btnLogin.setEnabled(false);
        requestLogin(new UiCallBack() {
            @Override
            void success(Object result) {
                // Loading the user's data uses the same callback type, so a failure there also
                // re-enables login and clears the code.
                UserDataLoader.load((JUserBean) result, new UiCallBack() {
                    @Override
                    void success(Object result) {
                        Intent intent = new Intent(CheckVerifyActivity.this, MainActivity.class);
                        // Clearing the task means back from MainActivity does not return to the
                        // login screens.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        finish();
                    }
                });
            }
        });
    }

    /** Logs in with the phone and code; the answer is the user. */
    void requestLogin(ICallBack callBack) {
        LoginModule.getInstance().loginByPhone(phone, code.toString(), callBack);
    }

    /** Hands a module's answer to the main thread; a failure shows its message and clears the code. */
    abstract class UiCallBack implements ICallBack {
        abstract void success(Object result);

        @Override
        public void onSuccess(String message, final Object result) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    success(result);
                }
            });
        }

        @Override
        public void onFailure(final String errorMsg) {
            // The message is shown first; the button, the code and the boxes are reset on the main
            // thread.
            InterActionManager.shortT(errorMsg);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    btnLogin.setEnabled(true);
                    code.setLength(0);
                    showCode();
                }
            });
        }
    }

    @Override
    void cut() {
        // Removes the last digit, and does nothing when the code is empty.
        if (code.length() > 0) {
            code.deleteCharAt(code.length() - 1);
            showCode();
        }
    }
}
