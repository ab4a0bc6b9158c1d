/*
 * Loads h5Util.getSchoolOa() in ScheduleActivity's web view under its own title.
 */
package com.obtario.school.activity.schoolHead;

/**
 * 教职工的校园OA网页，见 ScheduleActivity
 */
public class SchoolOaActivity extends ScheduleActivity {

    @Override
    protected String pageTitle() {
        return "校园OA";
    }

    @Override
    protected String pageUrl() {
        return h5Util.getSchoolOa();
    }
}
