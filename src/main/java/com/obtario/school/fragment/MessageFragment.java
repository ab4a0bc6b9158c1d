package com.obtario.school.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.obtario.school.R;
import com.obtario.school.activity.contacts.ChatActivity;
import com.obtario.school.activity.message.FindMessage;
import com.obtario.school.activity.message.LeaveMessageActivity;
import com.obtario.school.activity.message.MMQMessageActivity;
import com.obtario.school.activity.message.MMQuanMessage;
import com.obtario.school.activity.message.NewsMessageActivity;
import com.obtario.school.activity.message.NoticeMessageActivity;
import com.obtario.school.common.BaseFragment;
import com.obtario.school.dao.user.EmMessage;
import com.obtario.school.jbean.JIMUserInfo;
import com.obtario.school.module.ContactModule;
import com.obtario.school.module.ICallBack;
import com.obtario.school.module.MessageModule;
import com.obtario.school.utils.DbUtil;
import com.obtario.school.utils.InterActionManager;
import com.obtario.school.utils.PrefUtils;

import org.json.JSONException;
import org.json.JSONObject;

import im.ImClient;

/**
 * 主页「消息」标签：各类消息（带未读红点）和聊天会话（带未读数）
 */
public class MessageFragment extends BaseFragment {
    /** 消息类型（GetMessageList / GetMessageRedPoint）、入口行、红点和打开的页面，一一对应 */
    private static final String[] TYPES = {"mmq", "praise", "find", "notice", "leave_record", "school_news"};
    private static final int[] ROWS = {R.id.ll_message_mmq, R.id.ll_message_praise, R.id.ll_message_find,
            R.id.ll_message_notice, R.id.ll_message_leave, R.id.ll_message_news};
    private static final int[] POINTS = {R.id.v_message_mmq_point, R.id.v_message_praise_point, R.id.v_message_find_point,
            R.id.v_message_notice_point, R.id.v_message_leave_point, R.id.v_message_news_point};
    private static final Class<?>[] SCREENS = {MMQuanMessage.class, MMQMessageActivity.class, FindMessage.class,
            NoticeMessageActivity.class, LeaveMessageActivity.class, NewsMessageActivity.class};

    private View view;
    private ArrayAdapter<EmMessage> chatAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_message, container, false);
        for (int i = 0; i < ROWS.length; i++) {
            final Class<?> screen = SCREENS[i];
            view.findViewById(ROWS[i]).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(getActivity(), screen));
                }
            });
        }
        chatAdapter = new ArrayAdapter<EmMessage>(getActivity(), android.R.layout.simple_list_item_2, android.R.id.text1) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View row = super.getView(position, convertView, parent);
                EmMessage chat = getItem(position);
                ((TextView) row.findViewById(android.R.id.text1)).setText(chat.getCount() > 0
                        ? chat.getOppositeName() + " (" + chat.getCount() + ")" : chat.getOppositeName());
                ((TextView) row.findViewById(android.R.id.text2)).setText(chat.getText());
                return row;
            }
        };
        ListView lvChat = (ListView) view.findViewById(R.id.lv_message_chat);
        lvChat.setAdapter(chatAdapter);
        lvChat.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                EmMessage chat = chatAdapter.getItem(position);
                startActivity(new Intent(getActivity(), ChatActivity.class).putExtra(ChatActivity.EXTRA_PHONE, chat.getPhone())
                        .putExtra(ChatActivity.EXTRA_NAME, chat.getOppositeName()).putExtra(ChatActivity.EXTRA_HEADIMG, chat.getHeadimg()));
            }
        });
        loginIM();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            refresh();
        }
    }

    /** 登录 IM：收到的消息更新会话 */
    private void loginIM() {
        ContactModule.getInstance().loginIM(PrefUtils.getUid(), new ICallBack() {
            @Override
            public void onSuccess(String message, Object result) {
                JIMUserInfo.DataBean.AttributesBean account = ((JIMUserInfo) result).data.attributes;
                ImClient.login(account.username, account.password, new ImClient.Listener() {
                    @Override
                    public void onMessage(ImClient.Message message) {
                        DbUtil.updateEmMessage(PrefUtils.getUid(), message.from, message.name, message.headimg, message.text, message.time);
                    }
                });
                postHandler(new Runnable() {
                    @Override
                    public void run() {
                        refresh();
                    }
                });
            }

            @Override
            public void onFailure(String errorMsg) {
                InterActionManager.shortT(errorMsg);
            }
        });
    }

    private void refresh() {
        chatAdapter.clear();
        chatAdapter.addAll(DbUtil.getEmMessage(PrefUtils.getUid()));
        MessageModule.getInstance().GetMessageRedPoint(PrefUtils.getUid(), new ICallBack() {
            @Override
            public void onSuccess(String message, final Object result) {
                postHandler(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            JSONObject counts = new JSONObject((String) result);
                            for (int i = 0; i < TYPES.length; i++) {
                                view.findViewById(POINTS[i]).setVisibility(counts.optInt(TYPES[i]) > 0 ? View.VISIBLE : View.GONE);
                            }
                        } catch (JSONException e) {
                            InterActionManager.shortT("数据解析错误");
                        }
                    }
                });
            }

            @Override
            public void onFailure(String errorMsg) {
                InterActionManager.shortT(errorMsg);
            }
        });
    }
}
