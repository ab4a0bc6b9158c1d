package com.obtario.school.activity.message;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.obtario.school.R;
import com.obtario.school.activity.askforleave.LeaveDetailActivity;
import com.obtario.school.common.BaseActivity;
import com.obtario.school.ui.CustomToolbar;

import butterknife.ButterKnife;

/**
 * 请假消息：一行打开请假详情
 */
public class LeaveMessageActivity extends BaseActivity {
    ListView lvMessage;
    CustomToolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_list);
        ButterKnife.bind(this);
        toolbar.setCustomTitle(getString(R.string.message_leave));
        toolbar.setNavigationOnClickListener(new LeaveMessageActivity$1(this));
        MessageListAdapter adapter = new MessageListAdapter();
        lvMessage.setAdapter(adapter);
        lvMessage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                startActivity(new Intent(LeaveMessageActivity.this, LeaveDetailActivity.class)
                        .putExtra("LEAVE_ID", String.valueOf(id)));
            }
        });
        adapter.load(this, "leave_record", true, null);
    }
}
