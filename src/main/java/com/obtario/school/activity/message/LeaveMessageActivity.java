/*
 * Fills MessageListActivity's hooks for leave messages: the leave title, the back action, the list
 * type leave_record, and a row id that opens LeaveDetailActivity under LEAVE_ID.
 */
package com.obtario.school.activity.message;

import android.content.Intent;
import android.view.View;

import com.obtario.school.R;
import com.obtario.school.activity.askforleave.LeaveDetailActivity;

/**
 * 请假消息：一行打开请假详情
 */
public class LeaveMessageActivity extends MessageListActivity {

    @Override
    int title() {
        return R.string.message_leave;
    }

    @Override
    View.OnClickListener backListener() {
        return new LeaveMessageBackListener(this);
    }

    @Override
    String type() {
        return "leave_record";
    }

    @Override
    Intent open(String id) {
        return new Intent(this, LeaveDetailActivity.class).putExtra("LEAVE_ID", id);
    }
}
