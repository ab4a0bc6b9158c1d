/*
 * Fills MessageListActivity's hooks for praise messages: the praise title, the back action, the
 * list type praise, and a row id that opens MMQuanMessageDetail as MESSAGE_ID.
 */
package com.obtario.school.activity.message;

import android.content.Intent;
import android.view.View;

import com.obtario.school.R;

/**
 * 萌萌圈点赞消息：一行打开那条成长记录
 */
public class MMQMessageActivity extends MessageListActivity {

    @Override
    int title() {
        return R.string.message_praise;
    }

    @Override
    View.OnClickListener backListener() {
        return new MMQMessageBackListener(this);
    }

    @Override
    String type() {
        return "praise";
    }

    @Override
    Intent open(String id) {
        return new Intent(this, MMQuanMessageDetail.class).putExtra("MESSAGE_ID", id);
    }
}
