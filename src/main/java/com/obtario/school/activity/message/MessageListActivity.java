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
 * 一类消息的列表（activity_message_list）：一行打开该类消息所指的页面
 */
abstract class MessageListActivity extends BaseActivity {
    ListView lvMessage;
    CustomToolbar toolbar;

    /** The screen's title. */
    abstract int title();

    /** The toolbar's back listener. */
    abstract View.OnClickListener backListener();

    /** The message type that the server lists. */
    abstract String type();

    /** The screen that a row opens, for the id of what its message is about. */
    abstract Intent open(String id);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_list);
        ButterKnife.bind(this);
        // title() is a string resource id, so subclasses return R.string values, not text.
        toolbar.setCustomTitle(getString(title()));
        toolbar.setNavigationOnClickListener(backListener());
        MessageListAdapter adapter = new MessageListAdapter();
        lvMessage.setAdapter(adapter);
        lvMessage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // id comes from MessageListAdapter.getItemId, the message's resource_id. For
                // example 42 is passed as "42".
                startActivity(open(String.valueOf(id)));
            }
        });
        // This is a single first-page load with no done callback, so there is no refresh, no
        // paging and no empty view.
        adapter.load(this, type(), true, null);
    }
}
