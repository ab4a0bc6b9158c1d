package com.obtario.school.common;

import android.app.Activity;

import com.obtario.school.module.ICallBack;
import com.obtario.school.utils.InterActionManager;

/**
 * Hands a module's answer (on an OkHttp thread) to the activity's main thread; a failure shows the
 * module's message.
 */
public abstract class UiCallBack implements ICallBack {
    private final Activity activity;

    public UiCallBack(Activity activity) {
        this.activity = activity;
    }

    /**
     * Runs on the activity's main thread with the module's result.
     */
    public abstract void success(Object result);

    @Override
    public void onSuccess(String message, final Object result) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                success(result);
            }
        });
    }

    @Override
    public void onFailure(String errorMsg) {
        // A failure has no subclass hook; only the message is shown.
        InterActionManager.shortT(errorMsg);
    }
}
