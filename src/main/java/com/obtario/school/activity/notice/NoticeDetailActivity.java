package com.obtario.school.activity.notice;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.obtario.school.R;
import com.obtario.school.common.BaseActivity;
import com.obtario.school.jbean.JNoticeContactList;
import com.obtario.school.jbean.JNoticeDetail;
import com.obtario.school.module.ICallBack;
import com.obtario.school.module.NoticeModule;
import com.obtario.school.ui.CustomToolbar;
import com.obtario.school.ui.ImageLayout;
import com.obtario.school.utils.InterActionManager;
import com.obtario.school.utils.PrefUtils;
import com.obtario.school.utils.TimeFormatUtil;

import butterknife.ButterKnife;

/**
 * 通知详情：通知内容；教职工另看接收人的已读/未读（分页），园长审核待审的通知；
 * 发布人撤回、家长删除
 */
public class NoticeDetailActivity extends BaseActivity {
    /**
     * Size of one page of the recipient list. A page shorter than this is taken as the last one.
     */
    private static final int PAGE_SIZE = 20;

    CustomToolbar mToolbar;
    SwipeToLoadLayout slSwipeLayout;
    ListView lvListView;

    private String noticeId;
    private boolean isStaff;
    private View header;
    private ArrayAdapter<String> adapter;
    /**
     * Last recipient page shown. Load-more asks for page + 1, and a staff refresh starts again at
     * page 1.
     */
    private int page;

    /** Audit, withdraw and delete all end the screen with a result, so the list reloads. */
    private final ICallBack doneCallBack = new ICallBack() {
        @Override
        public void onSuccess(String message, Object result) {
            InterActionManager.shortT(message);
            // The result and finish are posted to the UI thread. setResult must come before finish
            // so the opening screen receives RESULT_OK.
            runOnUiThread(() -> {
                setResult(RESULT_OK);
                finish();
            });
        }

        @Override
        public void onFailure(String errorMsg) {
            InterActionManager.shortT(errorMsg);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice_detail);
        ButterKnife.bind(this);
        mToolbar.setNavigationOnClickListener(new NoticeBackListener(this));
        noticeId = getIntent().getStringExtra(NoticeActivity.EXTRA_NOTICE_ID);
        isStaff = PrefUtils.TYPE_STAFF.equals(PrefUtils.getType());
        header = getLayoutInflater().inflate(R.layout.view_notice_detail_header, lvListView, false);
        header.findViewById(R.id.btn_notice_detail_pass).setOnClickListener(v -> audit(true));
        header.findViewById(R.id.btn_notice_detail_reject).setOnClickListener(v -> audit(false));
        // The header is added as not selectable, so it sits at list position 0 and taps on it do
        // nothing.
        lvListView.addHeaderView(header, null, false);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        lvListView.setAdapter(adapter);
        // The cast fixes which listener type the method reference becomes.
        slSwipeLayout.setOnRefreshListener((OnRefreshListener) this::refresh);
        slSwipeLayout.setOnLoadMoreListener(() -> loadContacts(page + 1));
        // Only staff see recipients, so load-more stays off for parents. For staff, showContacts
        // later turns it on or off by how full each page is.
        slSwipeLayout.setLoadMoreEnabled(isStaff);
        refresh();
    }

    private void refresh() {
        ICallBack callBack = new ICallBack() {
            @Override
            public void onSuccess(String message, final Object result) {
                runOnUiThread(() -> showNotice(((JNoticeDetail) result).data));
            }

            @Override
            public void onFailure(String errorMsg) {
                runOnUiThread(() -> slSwipeLayout.setRefreshing(false));
                InterActionManager.shortT(errorMsg);
            }
        };
        // Staff send two requests: the notice detail and page 1 of its recipients. The refresh
        // spinner is stopped only by the detail callback.
        if (isStaff) {
            NoticeModule.getInstance().getNoticeDetailAsTeacher(PrefUtils.getStaffId(), noticeId, callBack);
            loadContacts(1);
        } else {
            NoticeModule.getInstance().getNoticeDetailAsParent(PrefUtils.getParentId(), PrefUtils.getCurStudentId(),
                    noticeId, callBack);
        }
    }

    private void showNotice(JNoticeDetail.DataBean notice) {
        slSwipeLayout.setRefreshing(false);
        // A null audit status is passed for parents, so the state text never shows audit state to
        // them.
        JNoticeDetail.AttributesBean attributes = notice.attributes;
        ((TextView) header.findViewById(R.id.tv_notice_detail_title)).setText(attributes.title);
        ((TextView) header.findViewById(R.id.tv_notice_detail_info)).setText(attributes.sendor_name + "  "
                + TimeFormatUtil.getNormalFormatDateTime1000(attributes.create_at) + "  "
                + NoticeActivity.state(this, attributes.important, isStaff ? attributes.audit_status : null));
        ((TextView) header.findViewById(R.id.tv_notice_detail_content)).setText(attributes.content);
        ((ImageLayout) header.findViewById(R.id.il_notice_detail_images)).setList(attributes.images);
        // Audit buttons appear only for a staff principal while audit_status is "0". Any other
        // value, null included, hides them.
        boolean canAudit = isStaff && PrefUtils.AUTHORITY_PRINCIPAL.equals(PrefUtils.getAuthority())
                && "0".equals(attributes.audit_status);
        header.findViewById(R.id.ll_notice_detail_audit).setVisibility(canAudit ? View.VISIBLE : View.GONE);
        // A parent deletes the notice from the child's list; only its sender withdraws it.
        if (!isStaff || PrefUtils.getStaffId().equals(notice.relationships.from.data.id)) {
            Button button = mToolbar.getCustomButton();
            button.setText(isStaff ? R.string.notice_withdraw : R.string.notice_delete);
            button.setOnClickListener(v -> delete());
        }
    }

    private void loadContacts(final int page) {
        NoticeModule.getInstance().getNoticeContactList(noticeId, String.valueOf(page), String.valueOf(PAGE_SIZE),
                new ICallBack() {
                    @Override
                    public void onSuccess(String message, final Object result) {
                        runOnUiThread(() -> showContacts(page, (JNoticeContactList) result));
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        runOnUiThread(() -> slSwipeLayout.setLoadingMore(false));
                        InterActionManager.shortT(errorMsg);
                    }
                });
    }

    private void showContacts(int page, JNoticeContactList contacts) {
        // Page 1 replaces the rows, which is what a refresh needs. Later pages append to them.
        if (page == 1) {
            adapter.clear();
        }
        for (JNoticeContactList.DataBean contact : contacts.data) {
            adapter.add(contact.attributes.name + "　"
                    + getString(contact.attributes.read ? R.string.notice_read : R.string.notice_unread));
        }
        TextView tvRead = (TextView) header.findViewById(R.id.tv_notice_detail_read);
        // The read and unread totals are rewritten from each loaded page's meta.
        tvRead.setText(getString(R.string.notice_read_count, contacts.meta.read, contacts.meta.unread));
        tvRead.setVisibility(View.VISIBLE);
        // page is stored only after a successful load, so a failed load-more asks for the same
        // page again.
        this.page = page;
        // A full page means more may follow. For example, 20 rows turn load-more on and 7 rows
        // turn it off. A total that is an exact multiple of 20 costs one further request that
        // returns no rows.
        slSwipeLayout.setLoadMoreEnabled(contacts.data.size() == PAGE_SIZE);
        slSwipeLayout.setLoadingMore(false);
    }

    private void audit(boolean pass) {
        // pass chooses between approve and reject. On success, doneCallBack closes the screen with
        // RESULT_OK.
        NoticeModule.getInstance().auditNotice(noticeId, pass, PrefUtils.getStaffId(), doneCallBack);
    }

    private void delete() {
        if (isStaff) {
            // A staff withdrawal is keyed by staff id, and a parent's delete by the current
            // student's id.
            NoticeModule.getInstance().deleteNoticeAsTeacher(PrefUtils.getStaffId(), noticeId, doneCallBack);
        } else {
            NoticeModule.getInstance().deleteNoticeAsParent(PrefUtils.getCurStudentId(), noticeId, doneCallBack);
        }
    }
}
