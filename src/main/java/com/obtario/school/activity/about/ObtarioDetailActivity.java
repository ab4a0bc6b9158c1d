/*
 * Opens its base web page screen with the about title and the address that H5Util.getAbout
 * returns.
 */
package com.obtario.school.activity.about;

import android.os.Bundle;

import com.obtario.school.R;
import com.obtario.school.common.WebPageActivity;
import com.obtario.school.utils.H5Util;

/**
 * 关于我们的网页
 */
public class ObtarioDetailActivity extends WebPageActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showPage(R.string.about_title, new H5Util().getAbout());
    }
}
