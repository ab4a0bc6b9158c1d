/*
 * Loads h5Util.getSchoolBus() in ScheduleActivity's web view under its own title.
 */
package com.obtario.school.activity.schoolHead;

/**
 * 校车网页，见 ScheduleActivity
 */
public class SchoolBusActivity extends ScheduleActivity {

    @Override
    protected String pageTitle() {
        return "校车";
    }

    @Override
    protected String pageUrl() {
        return h5Util.getSchoolBus();
    }
}
