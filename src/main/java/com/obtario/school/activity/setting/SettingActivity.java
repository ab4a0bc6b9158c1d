/*
 * A settings screen with entries for the about page and for logout. The toolbar's back button
 * closes it.
 */
package com.obtario.school.activity.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.obtario.school.R;
import com.obtario.school.activity.about.AboutActivity;
import com.obtario.school.common.BaseActivity;
import com.obtario.school.ui.CustomToolbar;
import com.obtario.school.ui.LogoutDialog;

import butterknife.ButterKnife;

/**
 * 设置：关于、退出登录
 */
public class SettingActivity extends BaseActivity {
    CustomToolbar ctbToolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
        ctbToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    void turnToAboutActivity() {
        startActivity(new Intent(this, AboutActivity.class));
    }

    void logout(View view) {
        // This screen only opens the LogoutDialog, in the NoTitleDialog style; it takes no other
        // logout step itself.
        new LogoutDialog(this, R.style.NoTitleDialog).show();
    }
}
