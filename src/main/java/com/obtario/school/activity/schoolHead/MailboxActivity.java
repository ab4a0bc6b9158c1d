/*
 * Loads h5Util.getMailbox() in ScheduleActivity's web view under its own title.
 */
package com.obtario.school.activity.schoolHead;

/**
 * 校长信箱网页，见 ScheduleActivity
 */
public class MailboxActivity extends ScheduleActivity {

    @Override
    protected String pageTitle() {
        return "校长信箱";
    }

    @Override
    protected String pageUrl() {
        return h5Util.getMailbox();
    }
}
