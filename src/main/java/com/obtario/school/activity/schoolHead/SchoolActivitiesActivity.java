/*
 * After the base onCreate has run, hands WebPageActivity.showPage the school_activities title and
 * the address from H5Util.getSchoolActivities.
 */
package com.obtario.school.activity.schoolHead;

import android.os.Bundle;

import com.obtario.school.R;
import com.obtario.school.common.WebPageActivity;
import com.obtario.school.utils.H5Util;

/**
 * 学校活动（网页）
 */
public class SchoolActivitiesActivity extends WebPageActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showPage(R.string.school_activities, new H5Util().getSchoolActivities());
    }
}
