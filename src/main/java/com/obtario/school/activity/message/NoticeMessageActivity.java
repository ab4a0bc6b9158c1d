/*
 * Shows notice-type messages in a MessageListAdapter on its own layout. A tapped row opens
 * NoticeDetailActivity, passing the row id, which is the message's resource id, as the "NOTICE_ID"
 * string extra. Views are bound before the adapter and listener are set, and the first page loads
 * last.
 */
package com.obtario.school.activity.message;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.obtario.school.R;
import com.obtario.school.activity.notice.NoticeDetailActivity;
import com.obtario.school.common.BaseActivity;
import com.obtario.school.ui.CustomToolbar;

import butterknife.ButterKnife;

/**
 * 公告消息：一行打开公告详情
 */
public class NoticeMessageActivity extends BaseActivity {
    ListView lvNotice;
    CustomToolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice_message);
        ButterKnife.bind(this);
        toolbar.setNavigationOnClickListener(new NoticeMessageBackListener(this));
        MessageListAdapter adapter = new MessageListAdapter();
        lvNotice.setAdapter(adapter);
        lvNotice.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                startActivity(new Intent(NoticeMessageActivity.this, NoticeDetailActivity.class)
                        .putExtra("NOTICE_ID", String.valueOf(id)));
            }
        });
        // There is no done callback and no swipe wiring, so only page 1 is ever shown here.
        adapter.load(this, "notice", true, null);
    }
}
