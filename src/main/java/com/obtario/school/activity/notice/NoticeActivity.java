/*
 * Shows notices in pages of PAGE_SIZE with pull-to-refresh and load-more. Parents get a single
 * list for the current student. Staff switch between received, to-audit and own notices, and the
 * to-audit tab is hidden unless the user is a principal. showList records the current list, moves
 * the tab indicator, clears the rows and loads page 1. load chooses the request by role and list,
 * and its callback merges the answer only if that list is still shown. Rows open the detail
 * screen, and a RESULT_OK from the detail or posting screen reloads a list.
 */
package com.obtario.school.activity.notice;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.obtario.school.R;
import com.obtario.school.common.BaseActivity;
import com.obtario.school.jbean.JNoticeList;
import com.obtario.school.module.ICallBack;
import com.obtario.school.module.NoticeModule;
import com.obtario.school.ui.CustomToolbar;
import com.obtario.school.utils.InterActionManager;
import com.obtario.school.utils.PrefUtils;
import com.obtario.school.utils.TimeFormatUtil;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;

/**
 * 通知：家长看孩子收到的通知；教职工在通知、待审核（园长）和我发布的之间切换，并可发布通知
 */
public class NoticeActivity extends BaseActivity {
    /**
     * Key under which a row's notice id is passed to NoticeDetailActivity.
     */
    static final String EXTRA_NOTICE_ID = "NOTICE_ID";
    private static final int REQUEST_DETAIL = 1;
    private static final int REQUEST_POST = 2;
    /**
     * Sent as the page size, and also used to decide whether a further page may exist.
     */
    private static final int PAGE_SIZE = 10;
    /**
     * Values of the list field; each one selects both a tab indicator and a request in load.
     */
    private static final int LIST_NOTICE = 0;
    private static final int LIST_AUDIT = 1;
    private static final int LIST_MINE = 2;

    CustomToolbar mToolbar;
    LinearLayout llListSwitch;
    Button btnNotice;
    Button btnAudit;
    Button btnMyNotice;
    View vNotice;
    View vAudit;
    View vMyNotice;
    SwipeToLoadLayout slSwipeLayout;
    ListView lvContainer;

    private final List<JNoticeList.DataBean> notices = new ArrayList<>();
    private final NoticeAdapter adapter = new NoticeAdapter();
    /**
     * Set once from the stored user type; chooses the request and whether the audit state is
     * shown.
     */
    private boolean isStaff;
    /**
     * The list currently shown; callbacks compare against it to drop stale answers.
     */
    private int list;
    /**
     * Last page loaded successfully; load-more asks for the one after it.
     */
    private int page;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice);
        ButterKnife.bind(this);
        mToolbar.setNavigationOnClickListener(new NoticeBackListener(this));
        isStaff = PrefUtils.TYPE_STAFF.equals(PrefUtils.getType());
        if (isStaff) {
            mToolbar.getCustomButton().setText(R.string.notice_post);
            mToolbar.getCustomButton().setOnClickListener(v ->
                    startActivityForResult(new Intent(this, PostNoticeActivity.class), REQUEST_POST));
            // For non-principals the audit button's parent is hidden, leaving the received and own
            // tabs.
            if (!PrefUtils.AUTHORITY_PRINCIPAL.equals(PrefUtils.getAuthority())) {
                ((View) btnAudit.getParent()).setVisibility(View.GONE);
            }
        } else {
            // Parents see no tabs, so list stays LIST_NOTICE.
            llListSwitch.setVisibility(View.GONE);
        }
        lvContainer.setAdapter(adapter);
        // The list has no header, so position indexes notices directly.
        lvContainer.setOnItemClickListener((parent, view, position, id) -> startActivityForResult(
                new Intent(this, NoticeDetailActivity.class).putExtra(EXTRA_NOTICE_ID, notices.get(position).id),
                REQUEST_DETAIL));
        // The cast gives the lambda the OnRefreshListener type.
        slSwipeLayout.setOnRefreshListener((OnRefreshListener) () -> load(1));
        // page advances only on success, so a failed load-more asks for the same page again.
        slSwipeLayout.setOnLoadMoreListener(() -> load(page + 1));
        showList(LIST_NOTICE);
    }

    void onClickNoticeButton(View view) {
        showList(LIST_NOTICE);
    }

    void onClickRequestButton(View view) {
        showList(LIST_AUDIT);
    }

    void onClickMyNoticeButton(View view) {
        showList(LIST_MINE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A posted notice shows under my notices; an audited, withdrawn or deleted one leaves its list.
        if (resultCode == RESULT_OK) {
            showList(requestCode == REQUEST_POST ? LIST_MINE : list);
        }
    }

    /**
     * The parameter shadows the field and is copied into it first.
     */
    private void showList(int list) {
        this.list = list;
        vNotice.setVisibility(list == LIST_NOTICE ? View.VISIBLE : View.INVISIBLE);
        vAudit.setVisibility(list == LIST_AUDIT ? View.VISIBLE : View.INVISIBLE);
        vMyNotice.setVisibility(list == LIST_MINE ? View.VISIBLE : View.INVISIBLE);
        // Old rows are cleared at once so the previous list is not shown while page 1 loads.
        notices.clear();
        adapter.notifyDataSetChanged();
        slSwipeLayout.setRefreshing(true);
        load(1);
    }

    private void load(final int page) {
        // The list at request time is captured so the callback can tell whether it is still
        // current.
        final int list = this.list;
        ICallBack callBack = new ICallBack() {
            @Override
            public void onSuccess(String message, Object result) {
                final List<JNoticeList.DataBean> data = ((JNoticeList) result).data;
                runOnUiThread(() -> {
                    // An answer for a list that is no longer shown is dropped.
                    if (list != NoticeActivity.this.list) {
                        return;
                    }
                    // Page 1 replaces the rows; later pages are appended.
                    if (page == 1) {
                        notices.clear();
                    }
                    notices.addAll(data);
                    NoticeActivity.this.page = page;
                    // A full page means more may follow. For example, 10 rows keep load-more on
                    // and 7 turn it off; if the last page holds exactly 10 rows, the next request
                    // returns 0 and turns it off.
                    slSwipeLayout.setLoadMoreEnabled(data.size() == PAGE_SIZE);
                    stopLoading();
                    adapter.notifyDataSetChanged();
                });
            }

            @Override
            public void onFailure(String errorMsg) {
                // On failure the spinners stop and page keeps its old value.
                runOnUiThread(() -> stopLoading());
                InterActionManager.shortT(errorMsg);
            }
        };
        String number = String.valueOf(page);
        String size = String.valueOf(PAGE_SIZE);
        NoticeModule module = NoticeModule.getInstance();
        // Parents always use the parent request, whatever list is set to.
        if (!isStaff) {
            module.getNoticeAsParent(PrefUtils.getParentId(), PrefUtils.getCurStudentId(), number, size, callBack);
        } else if (list == LIST_NOTICE) {
            module.getNoticeAsTeacher(PrefUtils.getStaffId(), number, size, callBack);
        } else if (list == LIST_AUDIT) {
            module.getAuditNoticeList(PrefUtils.getStaffId(), number, size, callBack);
        } else {
            module.getRecordNoticeList(PrefUtils.getStaffId(), number, size, callBack);
        }
    }

    private void stopLoading() {
        slSwipeLayout.setRefreshing(false);
        slSwipeLayout.setLoadingMore(false);
    }

    /** 通知一行：标题、重要与审核状态、内容摘要、时间 */
    private class NoticeAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return notices.size();
        }

        @Override
        public Object getItem(int position) {
            return notices.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.item_notice, parent, false);
            }
            // Only the attributes of the row's bean are shown; its id is used only by the click
            // handler.
            JNoticeList.AttributesBean notice = notices.get(position).attributes;
            ((TextView) convertView.findViewById(R.id.tv_notice_title)).setText(notice.title);
            ((TextView) convertView.findViewById(R.id.tv_notice_state)).setText(
                    state(NoticeActivity.this, notice.important, isStaff ? notice.audit_status : null));
            ((TextView) convertView.findViewById(R.id.tv_notice_content)).setText(notice.content);
            ((TextView) convertView.findViewById(R.id.tv_notice_time)).setText(
                    TimeFormatUtil.getStandardDateTime1000(notice.create_at));
            return convertView;
        }
    }

    /** "重要" for an important notice, then the audit state when one is given. */
    static String state(Context context, String important, String auditStatus) {
        // Example: important "1" with auditStatus "2" gives the important text, a space, then the
        // third entry of notice_audit_status. auditStatus must be a decimal index within that
        // array, or parseInt or the lookup throws.
        String state = "1".equals(important) ? context.getString(R.string.notice_important) + " " : "";
        if (auditStatus != null) {
            state += context.getResources().getStringArray(R.array.notice_audit_status)[Integer.parseInt(auditStatus)];
        }
        return state;
    }
}
