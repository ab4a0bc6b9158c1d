/*
 * Holds a splash screen for DELAY_MILLIS, then picks the next screen in jumpNextPage: the guide
 * until it has been shown, login when not logged in, otherwise the main screen after a token
 * refresh. The main screen opens whether the refresh succeeds or fails; only success stores a new
 * token.
 */
package com.obtario.school.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.obtario.school.R;
import com.obtario.school.activity.login.LoginActivity;
import com.obtario.school.common.BaseActivity;
import com.obtario.school.jbean.JTokenBean;
import com.obtario.school.module.ICallBack;
import com.obtario.school.module.LoginModule;
import com.obtario.school.utils.PrefUtils;

import butterknife.ButterKnife;

/**
 * 启动页：首次进入引导页，未登录进入登录页，已登录刷新Token后进入主页
 */
public class SplashActivity extends BaseActivity {
    private static final long DELAY_MILLIS = 1500;

    private final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);
        // The handler is created on the main thread, so the delayed runnable runs there after 1.5
        // seconds.
        handler.postDelayed(new SplashJumpRunnable(this), DELAY_MILLIS);
    }

    void jumpNextPage() {
        if (!PrefUtils.isGuideShow()) {
            jump(GuideActivity.class);
        } else if (!PrefUtils.getLoginState()) {
            jump(LoginActivity.class);
        } else {
            // The callbacks may arrive off the main thread, so each one posts its jump back with
            // runOnUiThread.
            LoginModule.getInstance().refreshToken(new ICallBack() {
                @Override
                public void onSuccess(String msg, Object object) {
                    // The refreshed token is the id inside the response's data.
                    PrefUtils.setToken(((JTokenBean) object).data.id);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            jump(MainActivity.class);
                        }
                    });
                }

                @Override
                public void onFailure(String msg) {
                    // The stored token is kept; the next request that needs it asks for login again.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            jump(MainActivity.class);
                        }
                    });
                }
            });
        }
    }

    private void jump(Class<?> next) {
        // Finishing right after the start keeps the splash out of the back stack.
        startActivity(new Intent(this, next));
        finish();
    }
}
