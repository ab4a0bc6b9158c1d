/*
 * Shows a paged list of leave requests and opens a request's details or the new-request form. The
 * tab chosen, or a parent's single fixed list, is kept as an array of LeaveList loaders plus the
 * mine flag. show stores them and calls refresh, which restarts at page 1, while load-more only
 * advances the page. Each load creates a PageLoad that asks every loader for the same page and
 * appends answers to the adapter on the UI thread. Only the newest PageLoad may touch the list, so
 * a tab switch or refresh discards answers still in flight.
 */
package com.obtario.school.activity.askforleave;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bumptech.glide.Glide;
import com.obtario.school.R;
import com.obtario.school.common.BaseActivity;
import com.obtario.school.common.MyApplication;
import com.obtario.school.jbean.JQingJiaList;
import com.obtario.school.module.AskForLeaveModule;
import com.obtario.school.module.ICallBack;
import com.obtario.school.ui.CustomToolbar;
import com.obtario.school.utils.InterActionManager;
import com.obtario.school.utils.MyGlideCircleTrans;
import com.obtario.school.utils.PrefUtils;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;

/**
 * 请假列表：家长看我的申请；老师和校长在待审批、已审批和我的申请之间切换
 */
public class ForLeaveActivity extends BaseActivity {
    /**
     * Sent as the page size with every request, as the string the module methods take.
     */
    static final String PAGE_SIZE = "10";
    /**
     * Shared by the new-request form and the detail screen; either one returning RESULT_OK reloads
     * the list from page 1.
     */
    private static final int REQUEST_CHANGE = 1;

    CustomToolbar mToolbar;
    LinearLayout llForLeaveSwitch;
    Button btnApproval;
    Button btnForAgree;
    Button btnMyAsk;
    View vApproval;
    View vAgree;
    View FlMyAsk;
    View vMyAsk;
    SwipeToLoadLayout slSwipeLayout;
    ListView lvContainer;

    /** One list of the module, loading a page. */
    interface LeaveList {
        /**
         * Each implementation fixes its user id and module call, so only the page number varies
         * between loads.
         */
        void load(String page, ICallBack callBack);
    }

    private final AskForLeaveModule module = AskForLeaveModule.getInstance();
    private final MyLeaveListAdapter adapter = new MyLeaveListAdapter();
    /** The lists the tab shown is made of (the principal's join staff and students). */
    private LeaveList[] lists;
    /** The tab shows the user's own requests. */
    private boolean mine;
    /**
     * One-based page last requested; refresh sets it to 1 and load-more adds one.
     */
    private int page;
    /**
     * The load whose answers are still wanted; a PageLoad compares itself with this before
     * touching the adapter.
     */
    private PageLoad current;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_for_leave);
        ButterKnife.bind(this);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mToolbar.getCustomButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivityForResult(new Intent(ForLeaveActivity.this, AskForLeaveActivity.class), REQUEST_CHANGE);
            }
        });
        lvContainer.setAdapter(adapter);
        lvContainer.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(ForLeaveActivity.this, LeaveDetailActivity.class);
                intent.putExtra(LeaveDetailActivity.EXTRA_ID, adapter.rows.get(position).id);
                // The detail screen learns from the current tab whether the request is the user's
                // own.
                intent.putExtra(LeaveDetailActivity.EXTRA_MINE, mine);
                startActivityForResult(intent, REQUEST_CHANGE);
            }
        });
        slSwipeLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
        slSwipeLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page is advanced before load so PageLoad.start sends the new number; an
                // empty page later switches load-more off until the next refresh.
                page++;
                load();
            }
        });
        // Parents see only their own requests, so the tab bar is hidden and the null underline
        // hides all three tab lines.
        if (PrefUtils.TYPE_PARENT.equals(PrefUtils.getType())) {
            llForLeaveSwitch.setVisibility(View.GONE);
            final String parentId = PrefUtils.getParentId();
            show(true, null, new LeaveList() {
                @Override
                public void load(String page, ICallBack callBack) {
                    module.getMyRequestListAsParent(parentId, page, PAGE_SIZE, callBack);
                }
            });
        } else {
            // Staff start on the pending tab.
            setAgreeList(null);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result, such as backing out, keeps the pages already loaded.
        if (resultCode == RESULT_OK) {
            refresh();
        }
    }

    private boolean isPrincipal() {
        return PrefUtils.AUTHORITY_PRINCIPAL.equals(PrefUtils.getAuthority());
    }

    /** 待审批 */
    void setAgreeList(View view) {
        final String staffId = PrefUtils.getStaffId();
        if (isPrincipal()) {
            show(false, vAgree, new LeaveList() {
                @Override
                public void load(String page, ICallBack callBack) {
                    module.getStaffAgreeListAsHeadMaster(staffId, page, PAGE_SIZE, callBack);
                }
            }, new LeaveList() {
                @Override
                public void load(String page, ICallBack callBack) {
                    module.getStudentAgreeListAsHeadMaster(staffId, page, PAGE_SIZE, callBack);
                }
            });
        } else {
            show(false, vAgree, new LeaveList() {
                @Override
                public void load(String page, ICallBack callBack) {
                    module.getAgreeListAsTeacher(staffId, page, PAGE_SIZE, callBack);
                }
            });
        }
    }

    /** 已审批 */
    void setApprovalList(View view) {
        final String staffId = PrefUtils.getStaffId();
        if (isPrincipal()) {
            show(false, vApproval, new LeaveList() {
                @Override
                public void load(String page, ICallBack callBack) {
                    module.getStaffApprovalListAsHeadMaster(staffId, page, PAGE_SIZE, callBack);
                }
            }, new LeaveList() {
                @Override
                public void load(String page, ICallBack callBack) {
                    module.getStudentApprovalListAsHeadMaster(staffId, page, PAGE_SIZE, callBack);
                }
            });
        } else {
            show(false, vApproval, new LeaveList() {
                @Override
                public void load(String page, ICallBack callBack) {
                    module.getApprovalList(staffId, page, PAGE_SIZE, callBack);
                }
            });
        }
    }

    /** 我的申请 */
    void setMyRequestList(View view) {
        // Every staff member, principals included, uses the teacher call here, and mine is set so
        // details open as the user's own request.
        final String staffId = PrefUtils.getStaffId();
        show(true, vMyAsk, new LeaveList() {
            @Override
            public void load(String page, ICallBack callBack) {
                module.getMyRequestListAsTeacher(staffId, page, PAGE_SIZE, callBack);
            }
        });
    }

    /** Shows a tab: its underline, and its lists from the first page. */
    private void show(boolean mine, View line, LeaveList... lists) {
        for (View tabLine : new View[]{vAgree, vApproval, vMyAsk}) {
            // INVISIBLE rather than GONE keeps each underline's space, so the tabs do not shift.
            tabLine.setVisibility(tabLine == line ? View.VISIBLE : View.INVISIBLE);
        }
        this.mine = mine;
        this.lists = lists;
        refresh();
    }

    private void refresh() {
        page = 1;
        adapter.rows.clear();
        adapter.notifyDataSetChanged();
        // Re-enabled here because a tab that ran out of pages earlier must be able to page again.
        slSwipeLayout.setLoadMoreEnabled(true);
        load();
    }

    private void load() {
        // Replacing current before start makes any earlier PageLoad stale, so its late answers are
        // dropped.
        current = new PageLoad();
        current.start();
    }

    /** One page from each list of the tab; when all have answered, a page without rows shows why. */
    private class PageLoad implements ICallBack {
        /**
         * Counts outstanding answers, taken from lists when the load is created and before any
         * request is sent.
         */
        private int left = lists.length;
        private int rows;
        /**
         * Last failure message; stays null when every list answers successfully.
         */
        private String error;

        void start() {
            for (LeaveList list : lists) {
                list.load(String.valueOf(page), this);
            }
        }

        @Override
        public void onSuccess(String message, final Object result) {
            answer((JQingJiaList) result, null);
        }

        @Override
        public void onFailure(String errorMsg) {
            answer(null, errorMsg);
        }

        private void answer(final JQingJiaList result, final String errorMsg) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // A replaced load's answer touches neither the adapter nor the spinners; the
                    // newer load stops them.
                    if (current != PageLoad.this) {
                        return;
                    }
                    if (result != null) {
                        // Rows are appended in arrival order, so a principal's staff and student
                        // rows are not merged by time.
                        rows += adapter.add(result);
                    } else {
                        error = errorMsg;
                    }
                    if (--left == 0) {
                        slSwipeLayout.setRefreshing(false);
                        slSwipeLayout.setLoadingMore(false);
                        // An empty page ends paging for this tab, and the toast shows the last
                        // failure message.
                        if (rows == 0) {
                            slSwipeLayout.setLoadMoreEnabled(false);
                            InterActionManager.shortT(error);
                        }
                    }
                }
            });
        }
    }

    /** 0 待审批, 1 已同意, 2 已拒绝 */
    static String statusText(Context context, String status) {
        // status is parsed as a decimal index into R.array.leave_status; a non-number or an index
        // past the array end throws.
        return context.getResources().getStringArray(R.array.leave_status)[Integer.parseInt(status)];
    }

    class MyLeaveListAdapter extends BaseAdapter {
        final List<JQingJiaList.DataBean> rows = new ArrayList<>();

        /** Adds a page, each row's name and photo taken from its user in included; returns the count. */
        int add(JQingJiaList list) {
            for (JQingJiaList.DataBean row : list.data) {
                JQingJiaList.DataBean.RelationshipsBean.UserBean.StudentDataBean user = row.relationships.user.data;
                if (list.included != null) {
                    for (JQingJiaList.IncludedBean included : list.included) {
                        // Matched on both type and id; if several entries match, the last one's
                        // name and photo win, and with no match the row keeps what it had.
                        if (user.type.equals(included.type) && user.id.equals(included.id)) {
                            row.name = (String) included.attributes.get("name");
                            row.photo = (String) included.attributes.get("photo");
                        }
                    }
                }
                rows.add(row);
            }
            notifyDataSetChanged();
            // Returns the page's own row count, not the adapter total, so PageLoad can tell an
            // empty page.
            return list.data.size();
        }

        @Override
        public int getCount() {
            return rows.size();
        }

        @Override
        public Object getItem(int position) {
            return rows.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Rows are inflated once and then reused with their ViewHolder kept in the tag.
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.item_for_leave, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            JQingJiaList.DataBean row = rows.get(position);
            holder.tvQingjiaTitle.setText(row.name);
            holder.tvQingjiaContent.setText(row.attributes.leave_type);
            holder.tvQingjiaLevel.setText(statusText(ForLeaveActivity.this, row.attributes.status));
            holder.tvQingjiaTime.setText(row.attributes.create_time);
            // Loads the photo through the application context as a circle, showing the default
            // head while loading and when the load fails.
            Glide.with(MyApplication.context)
                    .load(row.photo)
                    .error(R.drawable.ic_default_head).placeholder(R.drawable.ic_default_head)
                    .transform(new MyGlideCircleTrans(getApplicationContext()))
                    .into(holder.ivQingjiaImg);
            return convertView;
        }

        class ViewHolder {
            ImageView ivQingjiaImg;
            TextView tvQingjiaTitle;
            TextView tvQingjiaContent;
            TextView tvQingjiaLevel;
            TextView tvQingjiaTime;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }
}
