package com.obtario.school.activity.leave;

import android.os.Bundle;

import com.obtario.school.activity.askforleave.LeaveDetailActivity;

/**
 * 请假信息：it only repeats LeaveDetailActivity (same extras, layout and bindings), closed by its own
 * close listener. Nothing in the app starts it: the leave list and the leave messages open
 * LeaveDetailActivity.
 */
public class LeaveInfoActivity extends LeaveDetailActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Replaces the toolbar listener that the detail's onCreate sets, so super.onCreate has to
        // run first.
        mToolbar.setNavigationOnClickListener(new LeaveInfoActivityCloseClickListener(this));
    }
}
