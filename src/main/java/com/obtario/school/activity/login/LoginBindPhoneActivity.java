/*
 * Reuses the phone-entry screen with its own layout and close action, and sends the number to
 * CheckVerifyBindPhoneActivity instead.
 */
package com.obtario.school.activity.login;

import android.content.Intent;
import android.os.Bundle;

import com.obtario.school.R;
import com.obtario.school.ui.CustomToolbar;

/**
 * 微信未绑定手机号：输入手机号获取验证码，再绑定。The WeChat profile comes in the extras and goes on.
 */
public class LoginBindPhoneActivity extends LoginActivity {
    CustomToolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toolbar.setNavigationOnClickListener(new LoginBindPhoneActivityCloseClickListener(this));
    }

    @Override
    int contentLayout() {
        return R.layout.activity_login_bind_phone;
    }

    @Override
    Intent checkVerifyIntent() {
        // Copies every extra of this screen's intent onto the next one; toCheckVerify then adds
        // EXTRA_PHONE on top.
        return new Intent(this, CheckVerifyBindPhoneActivity.class).putExtras(getIntent());
    }
}
