/*
 * Lets staff choose the organizations that will receive a notice. It loads them from the server
 * and shows their names in a multiple-choice list. Names are added in the same order as
 * organizations, so list position i is organizations.get(i). done() returns the ids and names of
 * the checked rows as two parallel lists.
 */
package com.obtario.school.activity.notice;

import android.content.Intent;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.obtario.school.R;
import com.obtario.school.common.BaseActivity;
import com.obtario.school.jbean.JNoticePostList;
import com.obtario.school.module.ICallBack;
import com.obtario.school.module.NoticeModule;
import com.obtario.school.ui.CustomToolbar;
import com.obtario.school.utils.InterActionManager;
import com.obtario.school.utils.PrefUtils;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;

/**
 * 选择接收通知的组织（可多选），返回其 id 和名称
 */
public class SelectContactActivity extends BaseActivity {
    /**
     * Keys under which DoPostNoticeActivity reads the result.
     */
    static final String EXTRA_GROUP_IDS = "groupIds";
    static final String EXTRA_GROUP_NAMES = "groupNames";

    CustomToolbar mToolbar;
    ListView mListView;

    private ArrayAdapter<String> adapter;
    /**
     * Empty until the server answers, so done() before then returns two empty lists.
     */
    private List<JNoticePostList.DataBean> organizations = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_contact);
        ButterKnife.bind(this);
        mToolbar.setNavigationOnClickListener(new NoticeBackListener(this));
        mToolbar.getCustomButton().setOnClickListener(v -> done());
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice);
        mListView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        mListView.setAdapter(adapter);
        NoticeModule.getInstance().getNoticePostList(PrefUtils.getStaffId(), new ICallBack() {
            @Override
            public void onSuccess(String message, final Object result) {
                // The list and adapter are both changed on the UI thread.
                runOnUiThread(() -> {
                    organizations = ((JNoticePostList) result).data;
                    for (JNoticePostList.DataBean organization : organizations) {
                        adapter.add(organization.attributes.name);
                    }
                });
            }

            @Override
            public void onFailure(String errorMsg) {
                InterActionManager.shortT(errorMsg);
            }
        });
    }

    private void done() {
        ArrayList<Integer> ids = new ArrayList<>();
        ArrayList<String> names = new ArrayList<>();
        // Rows never touched read as false.
        SparseBooleanArray checked = mListView.getCheckedItemPositions();
        for (int i = 0; i < organizations.size(); i++) {
            if (checked.get(i)) {
                // Each id string is parsed into an Integer and must be numeric.
                ids.add(Integer.valueOf(organizations.get(i).id));
                names.add(organizations.get(i).attributes.name);
            }
        }
        // ids and names are filled in the same loop, so index i in both refers to the same
        // organization.
        setResult(RESULT_OK, new Intent().putIntegerArrayListExtra(EXTRA_GROUP_IDS, ids)
                .putStringArrayListExtra(EXTRA_GROUP_NAMES, names));
        finish();
    }
}
