package com.obtario.school.activity.contacts;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import com.obtario.school.R;
import com.obtario.school.common.BaseActivity;
import com.obtario.school.ui.CustomToolbar;
import com.obtario.school.utils.DbUtil;
import com.obtario.school.utils.PrefUtils;

import im.ImClient;

/**
 * 聊天：与一个联系人的会话。会话以对方的 IM 用户（手机号）为键，打开即清零未读数。
 */
public class ChatActivity extends BaseActivity {
    public static final String EXTRA_PHONE = "phone";
    public static final String EXTRA_NAME = "name";
    public static final String EXTRA_HEADIMG = "headimg";

    private String phone, name, headimg;
    private ArrayAdapter<String> adapter;
    private EditText etChat;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        // Despite the key, ContactsActivity puts the peer's IM user name here; it keys the
        // conversation and the unread count.
        phone = getIntent().getStringExtra(EXTRA_PHONE);
        name = getIntent().getStringExtra(EXTRA_NAME);
        headimg = getIntent().getStringExtra(EXTRA_HEADIMG);
        CustomToolbar toolbar = (CustomToolbar) findViewById(R.id.ctb_toolbar);
        toolbar.setCustomTitle(name);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        ((ListView) findViewById(R.id.lv_chat)).setAdapter(adapter);
        etChat = (EditText) findViewById(R.id.et_chat);
        findViewById(R.id.btn_chat_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send();
            }
        });
        DbUtil.changeCount(phone);
        show();
    }

    private void show() {
        // Rebuilds the whole list from the conversation each time, so a new message shows only
        // after show() runs again.
        adapter.clear();
        for (ImClient.Message message : ImClient.conversation(phone)) {
            // A message is shown under the peer's name only when its sender equals the peer's IM
            // user; any other sender is shown as me.
            adapter.add((message.from.equals(phone) ? name : getString(R.string.chat_me)) + ": " + message.text);
        }
    }

    private void send() {
        String text = etChat.getText().toString();
        // Empty input sends nothing and leaves the field as it is.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        // The sender name and avatar come from the parent profile for "parent" and from the staff
        // profile for any other type.
        boolean isParent = "parent".equals(PrefUtils.getType());
        ImClient.Message sent = ImClient.send(phone, isParent ? DbUtil.getParentInfo().getName() : DbUtil.getStaffInfo().getName(),
                isParent ? DbUtil.getParentInfo().getHeadImg() : DbUtil.getStaffInfo().getHeadImg(), text);
        // Records my sent text and its send time as the conversation's latest message, under my
        // uid, the peer and the peer's name and avatar.
        DbUtil.updateEmMessage(PrefUtils.getUid(), phone, name, headimg, text, sent.time);
        // Called again after sending so this open conversation keeps no unread count.
        DbUtil.changeCount(phone);
        etChat.setText("");
        show();
    }
}
