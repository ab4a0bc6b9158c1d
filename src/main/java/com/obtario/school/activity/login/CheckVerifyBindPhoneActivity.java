/*
 * Finishes the WeChat bind-phone flow on the code screen: it keeps the inherited code screen and
 * changes only the login request and the toolbar's close action.
 */
package com.obtario.school.activity.login;

import android.content.Intent;
import android.os.Bundle;

import com.obtario.school.module.ICallBack;
import com.obtario.school.module.LoginModule;
import com.obtario.school.utils.PrefUtils;
import com.obtario.school.wxapi.WXEntryActivity;

/**
 * 输入验证码，把手机号绑定到微信账号并登录
 */
public class CheckVerifyBindPhoneActivity extends CheckVerifyActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toolbar.setNavigationOnClickListener(new CheckVerifyBindPhoneActivityCloseClickListener(this));
    }

    @Override
    void requestLogin(ICallBack callBack) {
        Intent profile = getIntent();
        // Sends the openid stored in preferences with the typed phone and code, plus the WeChat
        // profile extras that LoginBindPhoneActivity copied onto this intent; an absent extra
        // arrives as null.
        LoginModule.getInstance().loginBindPhone(PrefUtils.getOpenid(), phone, code.toString(),
                profile.getStringExtra(WXEntryActivity.NICKNAME), profile.getStringExtra(WXEntryActivity.SEX),
                profile.getStringExtra(WXEntryActivity.CITY), profile.getStringExtra(WXEntryActivity.PROVINCE),
                profile.getStringExtra(WXEntryActivity.COUNTRY), profile.getStringExtra(WXEntryActivity.LANGUAGE),
                profile.getStringExtra(WXEntryActivity.HEADIMGURL), callBack);
    }
}
