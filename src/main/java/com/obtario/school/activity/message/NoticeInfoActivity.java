/*
 * An activity that only runs BaseActivity's onCreate. It sets no content view or state of its own.
 */
package com.obtario.school.activity.message;

import android.os.Bundle;

import com.obtario.school.common.BaseActivity;

public class NoticeInfoActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
