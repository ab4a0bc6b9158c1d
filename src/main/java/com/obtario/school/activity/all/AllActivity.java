/*
 * Opens its base web page screen with the me_all title and the address that H5Util.getAll returns.
 */
package com.obtario.school.activity.all;

import android.os.Bundle;

import com.obtario.school.R;
import com.obtario.school.common.WebPageActivity;
import com.obtario.school.utils.H5Util;

/**
 * 全部（网页）
 */
public class AllActivity extends WebPageActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showPage(R.string.me_all, new H5Util().getAll());
    }
}
