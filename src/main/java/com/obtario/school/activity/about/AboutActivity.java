/*
 * Shows the installed app version in a formatted string, closes through
 * AboutActivityCloseListener, and jumpToWeb opens ObtarioDetailActivity.
 */
package com.obtario.school.activity.about;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import com.obtario.school.R;
import com.obtario.school.common.BaseActivity;
import com.obtario.school.ui.CustomToolbar;

import butterknife.ButterKnife;

/**
 * 关于：应用版本，点击打开介绍网页
 */
public class AboutActivity extends BaseActivity {
    CustomToolbar ctbToolbar;
    TextView version;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        ButterKnife.bind(this);
        ctbToolbar.setNavigationOnClickListener(new AboutActivityCloseListener(this));
        try {
            // The version name comes from the package manager for this app's own package; if the
            // lookup fails, the stack trace is printed and the text is not set here.
            version.setText(getString(R.string.about_version, getPackageManager().getPackageInfo(getPackageName(), 0).versionName));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    void jumpToWeb() {
        startActivity(new Intent(this, ObtarioDetailActivity.class));
    }
}
