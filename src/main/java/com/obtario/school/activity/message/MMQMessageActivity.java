package com.obtario.school.activity.message;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.obtario.school.R;
import com.obtario.school.common.BaseActivity;
import com.obtario.school.ui.CustomToolbar;

import butterknife.ButterKnife;

/**
 * 萌萌圈点赞消息：一行打开那条成长记录
 */
public class MMQMessageActivity extends BaseActivity {
    ListView lvMessage;
    CustomToolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_list);
        ButterKnife.bind(this);
        toolbar.setCustomTitle(getString(R.string.message_praise));
        toolbar.setNavigationOnClickListener(new MMQMessageActivity$1(this));
        MessageListAdapter adapter = new MessageListAdapter();
        lvMessage.setAdapter(adapter);
        lvMessage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                startActivity(new Intent(MMQMessageActivity.this, MMQuanMessageDetail.class)
                        .putExtra("MESSAGE_ID", String.valueOf(id)));
            }
        });
        adapter.load(this, "praise", true, null);
    }
}
