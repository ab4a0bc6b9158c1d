/*
 * Builds a contact list from two independent server requests. One fetches the user's contacts,
 * through the parent or staff endpoint. The other fetches the school's service line. Every result
 * row goes through add, which posts to the main thread and keeps rows and the adapter's strings at
 * the same positions, with the service row first. Tapping a row offers calling or chatting. Chat
 * opens ChatActivity directly when the row already has an IM user, and otherwise looks one up
 * through imUser first.
 */
package com.obtario.school.activity.contacts;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.obtario.school.R;
import com.obtario.school.common.BaseActivity;
import com.obtario.school.jbean.JContactBean;
import com.obtario.school.jbean.JCustomService;
import com.obtario.school.jbean.JIMContactBean;
import com.obtario.school.module.ContactModule;
import com.obtario.school.module.ICallBack;
import com.obtario.school.ui.CustomToolbar;
import com.obtario.school.utils.DbUtil;
import com.obtario.school.utils.InterActionManager;
import com.obtario.school.utils.PrefUtils;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;

/**
 * 通讯录：家长的老师（职工的家长）和学校客服；可打电话或发消息
 */
public class ContactsActivity extends BaseActivity {
    CustomToolbar toolbar;
    ListView lvContacts;

    /** 每行：名称、电话、联系人 id（客服为 null）、IM 用户（未取时为 null）、头像 */
    private final List<String[]> rows = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private boolean isParent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contacts);
        ButterKnife.bind(this);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Holds only the display strings; choose relies on position i in the adapter matching
        // rows.get(i).
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        lvContacts.setAdapter(adapter);
        lvContacts.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                choose(rows.get(position));
            }
        });
        // Chooses both the contact request here and the IM lookup endpoint later.
        isParent = "parent".equals(PrefUtils.getType());
        ICallBack contactsCallBack = new ICallBack() {
            @Override
            public void onSuccess(String message, Object result) {
                for (JContactBean.DataBean contact : ((JContactBean) result).data) {
                    // Each contact is also saved to the local database as it is listed.
                    DbUtil.insertContact(contact);
                    // Contact rows have no IM user yet, so the first chat tap triggers a lookup by
                    // the contact id.
                    add(false, contact.attributes.title, contact.attributes.phone, contact.id, null, contact.attributes.headimg);
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                InterActionManager.shortT(errorMsg);
            }
        };
        if (isParent) {
            ContactModule.getInstance().getParentContacts(PrefUtils.getParentId(), contactsCallBack);
        } else {
            ContactModule.getInstance().getStaffContacts(PrefUtils.getStaffId(), contactsCallBack);
        }
        ContactModule.getInstance().getCustomService(new ICallBack() {
            @Override
            public void onSuccess(String message, Object result) {
                JCustomService.DataBean.AttributesBean service = ((JCustomService) result).data.attributes;
                // The service row has no contact id but comes with its IM user, and its head image
                // is "".
                add(true, getString(R.string.contacts_service), service.phone, null, service.im_username, "");
            }

            @Override
            public void onFailure(String errorMsg) {
                InterActionManager.shortT(errorMsg);
            }
        });
    }

    /** 客服在最前 */
    private void add(final boolean first, final String... row) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // For example, with rows [A, B] the service row S goes to index 0, giving [S, A,
                // B]. The adapter gets S at the same index, so positions still line up.
                rows.add(first ? 0 : rows.size(), row);
                // Row text is the name, two spaces, then the phone number.
                adapter.insert(row[0] + "  " + row[1], first ? 0 : adapter.getCount());
            }
        });
    }

    private void choose(final String[] row) {
        new AlertDialog.Builder(this)
                .setTitle(row[0])
                .setItems(new String[]{getString(R.string.contacts_call), getString(R.string.contacts_chat)}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == 0) {
                            // ACTION_DIAL opens the dialer with the number filled in; the call is
                            // not placed.
                            startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + row[1])));
                        } else if (row[3] != null) {
                            chat(row[3], row[0], row[4]);
                        } else {
                            imUser(row[2]);
                        }
                    }
                })
                .show();
    }

    /** 联系人的 IM 用户（403：联系人未绑定数据） */
    private void imUser(String contactId) {
        ICallBack callBack = new ICallBack() {
            @Override
            public void onSuccess(String message, Object result) {
                // Read on the callback's thread; only opening the chat is posted to the main
                // thread.
                final JIMContactBean.DataBean.AttributesBean user = ((JIMContactBean) result).data.attributes;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        chat(user.im_username, user.title, user.headimg);
                    }
                });
            }

            @Override
            public void onFailure(String errorMsg) {
                // The comment on imUser marks a 403 reply as a contact with no bound data; any
                // failure is shown as a toast.
                InterActionManager.shortT(errorMsg);
            }
        };
        if (isParent) {
            ContactModule.getInstance().getParentImUserName(contactId, callBack);
        } else {
            ContactModule.getInstance().getStaffImUserName(contactId, callBack);
        }
    }

    private void chat(String imUser, String name, String headimg) {
        // Passes the IM user under ChatActivity's EXTRA_PHONE key, along with the name and head
        // image.
        startActivity(new Intent(this, ChatActivity.class).putExtra(ChatActivity.EXTRA_PHONE, imUser)
                .putExtra(ChatActivity.EXTRA_NAME, name).putExtra(ChatActivity.EXTRA_HEADIMG, headimg));
    }
}
