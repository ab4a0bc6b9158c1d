package com.obtario.school.common;

import android.app.Activity;
import android.content.Intent;

import com.obtario.school.activity.login.LoginActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 页面栈管理
 */
public class AppManager {
    private static AppManager instance;
    private final List<Activity> activities = new ArrayList<>();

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
     * 关闭所有页面并回到登录页
     */
    public void backToLoginActivity() {
        Intent intent = new Intent(MyApplication.context, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        MyApplication.context.startActivity(intent);
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
    }
}
