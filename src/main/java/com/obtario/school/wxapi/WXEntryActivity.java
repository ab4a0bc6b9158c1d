/*
 * Receives the WeChat auth answer when it starts, exchanges the code through WeChatSignIn for the
 * user's openid, access token and profile, stores openid and token, and asks LoginModule to log in
 * by openid. After a successful login, UserDataLoader loads the user's data, and only then does
 * MainActivity open as a fresh task. When the server says the WeChat account has no bound phone,
 * LoginBindPhoneActivity opens with the profile in extras. Every path ends by finishing this
 * activity.
 */
package com.obtario.school.wxapi;

import android.content.Intent;
import android.os.Bundle;

import com.obtario.school.activity.MainActivity;
import com.obtario.school.activity.login.LoginBindPhoneActivity;
import com.obtario.school.activity.login.UserDataLoader;
import com.obtario.school.common.BaseActivity;
import com.obtario.school.jbean.JUserBean;
import com.obtario.school.module.ICallBack;
import com.obtario.school.module.LoginModule;
import com.obtario.school.utils.InterActionManager;
import com.obtario.school.utils.PrefUtils;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

/**
 * 微信登录回调：WeChat delivers the auth answer here; a bound openid logs in, an unbound one goes
 * to binding a phone with the WeChat profile.
 */
public class WXEntryActivity extends BaseActivity {
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";
    /**
     * Extra keys for the WeChat profile handed to LoginBindPhoneActivity.
     */
    public static final String NICKNAME = "nickname";
    public static final String SEX = "sex";
    public static final String CITY = "city";
    public static final String PROVINCE = "province";
    public static final String COUNTRY = "country";
    public static final String LANGUAGE = "language";
    public static final String HEADIMGURL = "headimgurl";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The auth answer is read from the extras that WeChat delivers.
        onResp(new SendAuth.Resp(getIntent().getExtras()));
    }

    private void onResp(SendAuth.Resp resp) {
        // A cancelled or denied auth closes the screen with no toast and no login attempt.
        if (resp.errCode != BaseResp.ErrCode.ERR_OK) {
            finish();
            return;
        }
        // signIn runs on this thread before login starts; user is final so the failure callback
        // can read its profile.
        final WeChatSignIn.User user = WeChatSignIn.signIn(resp.code);
        // openid and token are saved before login, so they stay stored even when login fails.
        PrefUtils.setOpenid(user.openid);
        PrefUtils.setWx_Token(user.accessToken);
        LoginModule.getInstance().loginByWX(user.openid, new ICallBack() {
            @Override
            public void onSuccess(String message, Object result) {
                // The main screen opens only after the user data has loaded; a loading failure
                // shows its message and just closes.
                UserDataLoader.load((JUserBean) result, new ICallBack() {
                    @Override
                    public void onSuccess(String message, Object result) {
                        // NEW_TASK with CLEAR_TASK removes the screens beneath, so Back from
                        // MainActivity does not return to login.
                        next(new Intent(WXEntryActivity.this, MainActivity.class)
                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        InterActionManager.shortT(errorMsg);
                        next(null);
                    }
                });
            }

            @Override
            public void onFailure(String errorMsg) {
                InterActionManager.shortT(errorMsg);
                // Only this exact server message leads to phone binding; any other text, including
                // a reworded one, takes the plain close path.
                if ("该微信未绑定手机号码，请绑定手机号码".equals(errorMsg)) {
                    next(new Intent(WXEntryActivity.this, LoginBindPhoneActivity.class)
                            .putExtra(NICKNAME, user.nickname).putExtra(SEX, user.sex).putExtra(CITY, user.city)
                            .putExtra(PROVINCE, user.province).putExtra(COUNTRY, user.country)
                            .putExtra(LANGUAGE, user.language).putExtra(HEADIMGURL, user.headimgurl));
                } else {
                    next(null);
                }
            }
        });
    }

    private void next(final Intent intent) {
        // Callbacks may arrive on other threads, so starting and finishing run on the UI thread; a
        // null intent only closes this screen.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (intent != null) {
                    startActivity(intent);
                }
                finish();
            }
        });
    }
}
