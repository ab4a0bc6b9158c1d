/*
 * Builds the growth-record message list: one MessageListAdapter fills it, and row taps go to
 * MMQuanMessageItemClickListener.
 */
package com.obtario.school.activity.message;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.obtario.school.R;
import com.obtario.school.common.BaseActivity;

import butterknife.ButterKnife;

/**
 * 萌萌圈消息：别人对我的成长记录的评论和回复
 */
public class MMQuanMessage extends BaseActivity {
    ListView listView;
    RelativeLayout no_message_relativeLayout;
    SwipeToLoadLayout slSwipeLayout;
    LinearLayout ll_list_container;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mmquan_message);
        ButterKnife.bind(this);
        MessageListAdapter adapter = new MessageListAdapter();
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new MMQuanMessageItemClickListener(this));
        // The kind "mmq" goes to attach with the swipe layout, the empty-state view and the
        // container; unlike FindMessage this screen sets no toolbar action.
        adapter.attach(this, "mmq", slSwipeLayout, no_message_relativeLayout, ll_list_container);
    }
}
