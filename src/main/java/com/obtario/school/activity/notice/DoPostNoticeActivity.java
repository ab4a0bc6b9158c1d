/*
 * Second step of posting a notice: it picks the recipient level and the receiving organizations,
 * then posts. The title, content, importance flag and images come from the extras of the launching
 * intent. Tapping any list row opens SelectContactActivity, and its result replaces both the
 * chosen group ids and the names shown. send() refuses to post with no group chosen and disables
 * the send button while the request runs. On success it returns RESULT_OK, which lets
 * PostNoticeActivity finish as well.
 */
package com.obtario.school.activity.notice;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.obtario.school.R;
import com.obtario.school.common.BaseActivity;
import com.obtario.school.module.ICallBack;
import com.obtario.school.module.NoticeModule;
import com.obtario.school.ui.CustomToolbar;
import com.obtario.school.utils.InterActionManager;
import com.obtario.school.utils.PrefUtils;

import java.util.ArrayList;

import butterknife.ButterKnife;

/**
 * 发布通知第二步：接收人群（家长、教职工、全部）与接收组织，发送
 */
public class DoPostNoticeActivity extends BaseActivity {
    /**
     * Identifies the contact-selection result in onActivityResult.
     */
    private static final int REQUEST_CONTACT = 1;

    RadioGroup rgLevel;
    CustomToolbar mToolbar;
    ListView lvContent;

    private ArrayAdapter<String> adapter;
    /**
     * Starts empty, so send() refuses to post until a selection has come back.
     */
    private ArrayList<Integer> groupIds = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_do_post_notice);
        ButterKnife.bind(this);
        mToolbar.setNavigationOnClickListener(new NoticeBackListener(this));
        mToolbar.getCustomButton().setOnClickListener(v -> send());
        // Inflated with the list as parent so its layout params fit, but not attached;
        // addHeaderView attaches it.
        TextView select = (TextView) getLayoutInflater().inflate(android.R.layout.simple_list_item_1, lvContent, false);
        select.setText(R.string.notice_select_contact);
        lvContent.addHeaderView(select);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        lvContent.setAdapter(adapter);
        // Position is ignored, so tapping the header or an already chosen group reopens the
        // selection.
        lvContent.setOnItemClickListener((parent, view, position, id) ->
                startActivityForResult(new Intent(this, SelectContactActivity.class), REQUEST_CONTACT));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CONTACT && resultCode == RESULT_OK) {
            // A new selection replaces the old one rather than adding to it.
            groupIds = data.getIntegerArrayListExtra(SelectContactActivity.EXTRA_GROUP_IDS);
            adapter.clear();
            adapter.addAll(data.getStringArrayListExtra(SelectContactActivity.EXTRA_GROUP_NAMES));
        }
    }

    private void send() {
        if (groupIds.isEmpty()) {
            InterActionManager.shortT(getString(R.string.notice_no_contact));
            return;
        }
        Intent notice = getIntent();
        // The radio buttons are in to_group order: parents, staff, all.
        int toGroup = rgLevel.indexOfChild(rgLevel.findViewById(rgLevel.getCheckedRadioButtonId()));
        // Disabled so a second tap cannot post the notice twice; only onFailure enables it again.
        mToolbar.getCustomButton().setEnabled(false);
        NoticeModule.getInstance().postNotice(PrefUtils.getStaffId(), notice.getStringExtra(PostNoticeActivity.EXTRA_TITLE),
                notice.getStringExtra(PostNoticeActivity.EXTRA_CONTENT), toGroup,
                notice.getBooleanExtra(PostNoticeActivity.EXTRA_IMPORTANT, false),
                notice.getStringArrayListExtra(PostNoticeActivity.EXTRA_IMAGES), groupIds, new ICallBack() {
                    @Override
                    public void onSuccess(String message, Object result) {
                        // Result and finish run on the UI thread because the callback may come
                        // from elsewhere.
                        runOnUiThread(() -> {
                            setResult(RESULT_OK);
                            finish();
                        });
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        runOnUiThread(() -> mToolbar.getCustomButton().setEnabled(true));
                        InterActionManager.shortT(errorMsg);
                    }
                });
    }
}
