/*
 * Callback receiving a success message with an optional result, or an error.
 */
package com.obtario.school.module;

import android.support.annotation.Nullable;

public interface ICallBack {
    void onSuccess(String message,@Nullable Object result);

    void onFailure(String errorMsg);
}
