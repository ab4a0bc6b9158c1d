/*
 * Sets up process-wide state once when the app starts. It keeps static handles to the app and its
 * context, then sets up preferences, the database and the HTTP token, and resubscribes push topics
 * only for a logged-in user. It also offers a connectivity check that any caller can use with its
 * own context.
 */
package com.obtario.school.common;

import android.app.Application;
import android.app.Fragment;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.obtario.school.thirdparty.yunba.YunBaPush;
import com.obtario.school.utils.DbUtil;
import com.obtario.school.utils.HttpUtils;
import com.obtario.school.utils.PrefUtils;

public class MyApplication extends Application {
    public static Context context;
    /** The find tab, set by FindFragment when its view is built. */
    public static Fragment findFragment;

    private static MyApplication instance;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        context = getApplicationContext();
        PrefUtils.init(this);
        DbUtil.init(this);
        // This runs after PrefUtils.init because the saved token and the login state are both read
        // from preferences.
        HttpUtils.getInstance().setToken(PrefUtils.getToken());
        if (PrefUtils.getLoginState()) {
            YunBaPush.getInstance().restartSubscribeTopic();
        }
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing manager or no active network counts as offline, so the method returns false
        // instead of throwing.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
