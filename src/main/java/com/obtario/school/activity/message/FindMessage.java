/*
 * Lists discovery messages: the toolbar's back closes the screen, taps on rows go to
 * FindMessageItemClickListener, and a MessageListAdapter fills the list.
 */
package com.obtario.school.activity.message;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.obtario.school.R;
import com.obtario.school.common.BaseActivity;
import com.obtario.school.ui.CustomToolbar;

import butterknife.ButterKnife;

/**
 * 发现消息
 */
public class FindMessage extends BaseActivity {
    CustomToolbar ctbToolbar;
    ListView listView;
    RelativeLayout no_message_relativeLayout;
    SwipeToLoadLayout slSwipeLayout;
    LinearLayout ll_list_container;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_message);
        ButterKnife.bind(this);
        ctbToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        MessageListAdapter adapter = new MessageListAdapter();
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new FindMessageItemClickListener(this));
        // The adapter is set on the list before attach gets the kind "find" together with the
        // swipe layout, the empty-state view and the list container; MMQuanMessage uses the same
        // adapter class with "mmq".
        adapter.attach(this, "find", slSwipeLayout, no_message_relativeLayout, ll_list_container);
    }
}
