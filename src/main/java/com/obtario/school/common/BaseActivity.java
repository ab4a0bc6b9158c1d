package com.obtario.school.common;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * Activity基类：每个页面进出 AppManager 的页面栈
 */
public class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getInstance().addActivity(this);
    }

    @Override
    protected void onDestroy() {
        AppManager.getInstance().removeActivity(this);
        super.onDestroy();
    }
}
