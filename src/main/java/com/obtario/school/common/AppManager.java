/*
 * Keeps a list of live activities, which BaseActivity adds on create and removes on destroy, and
 * uses it to log out. Logging out tells the server and clears preferences, the token and the
 * database. It then restarts the push subscription, starts the login screen in a fresh task and
 * finishes every tracked activity.
 */
package com.obtario.school.common;

import android.app.Activity;
import android.content.Intent;

import com.obtario.school.activity.login.LoginActivity;
import com.obtario.school.module.ICallBack;
import com.obtario.school.module.MeModel;
import com.obtario.school.thirdparty.yunba.YunBaPush;
import com.obtario.school.utils.DbUtil;
import com.obtario.school.utils.HttpUtils;
import com.obtario.school.utils.LogUtils;
import com.obtario.school.utils.PrefUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 页面栈管理
 */
public class AppManager {
    private static AppManager instance;
    /**
     * Changed only through addActivity and removeActivity, which BaseActivity's onCreate and
     * onDestroy call.
     */
    private final List<Activity> activities = new ArrayList<>();

    /**
     * Created on first use; synchronized so that two threads cannot create two instances.
     */
    public static synchronized AppManager getInstance() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    void addActivity(Activity activity) {
        activities.add(activity);
    }

    void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * 退出登录：通知服务器，清空偏好与数据库，关闭所有页面并回到登录页
     */
    public void backToLoginActivity() {
        // The request goes out with the token before it is cleared; the user leaves whatever the answer.
        MeModel.getInstance().logout(new ICallBack() {
            @Override
            public void onSuccess(String message, Object result) {
            }

            @Override
            public void onFailure(String errorMsg) {
                LogUtils.e("logout " + errorMsg);
            }
        });
        PrefUtils.cleanSharedPreferences();
        HttpUtils.getInstance().setToken("");
        DbUtil.cleanDataBase();
        YunBaPush.getInstance().restartSubscribeTopic();
        // Starting from the application context requires NEW_TASK, and CLEAR_TASK drops the old
        // task's screens.
        Intent intent = new Intent(MyApplication.context, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        MyApplication.context.startActivity(intent);
        // Loops over a copy, so removals made as the finished activities are destroyed cannot
        // disturb the loop.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
    }
}
