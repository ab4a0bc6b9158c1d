/*
 * Shows the community activity record web page by passing its title string and the H5Util address
 * to showPage once the base onCreate has run.
 */
package com.obtario.school.activity.me;

import android.os.Bundle;

import com.obtario.school.R;
import com.obtario.school.common.WebPageActivity;
import com.obtario.school.utils.H5Util;

/**
 * 社区活动记录（网页）
 */
public class CommunityRecordActivity extends WebPageActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showPage(R.string.me_community_record, new H5Util().getCommunityRecord());
    }
}
