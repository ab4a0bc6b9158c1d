/*
 * Shows the favourites web page: after the base setup it passes the collect title and the H5Util
 * collect address to showPage.
 */
package com.obtario.school.activity.me;

import android.os.Bundle;

import com.obtario.school.R;
import com.obtario.school.common.WebPageActivity;
import com.obtario.school.utils.H5Util;

/**
 * 我的收藏（网页）
 */
public class CollectActivity extends WebPageActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showPage(R.string.me_collect, new H5Util().getCollect());
    }
}
