/*
 * Shows one growth record as the header row of a pull-to-refresh list and lets the user praise,
 * comment, reply and delete it. refresh fetches the record by recordId and show redraws the row
 * from it; each write goes through GrowthRecordModule, and on success the shared reload callback
 * calls refresh, so the row shows what the server returned. Taps on the comment button or a
 * comment line set replyTo, which onPostComment reads to choose between a new comment and a reply.
 * The user's id and type are fixed in onCreate from the stored login type.
 */
package com.obtario.school.activity.message;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.obtario.school.R;
import com.obtario.school.common.BaseActivity;
import com.obtario.school.fragment.SchoolFragment;
import com.obtario.school.jbean.JGrowthRecord;
import com.obtario.school.module.GrowthRecordModule;
import com.obtario.school.module.ICallBack;
import com.obtario.school.module.MessageModule;
import com.obtario.school.ui.CommentTextView;
import com.obtario.school.ui.CustomToolbar;
import com.obtario.school.utils.HttpUtils;
import com.obtario.school.utils.InterActionManager;
import com.obtario.school.utils.PrefUtils;

import butterknife.ButterKnife;

/**
 * 萌萌圈消息详情：一条成长记录（GetSingleMessageList），可评论、回复、点赞和删除，同学校页的萌萌圈
 */
public class MMQuanMessageDetail extends BaseActivity {
    CustomToolbar mToolbar;
    FrameLayout flMainView;
    SwipeToLoadLayout slSwipeLayout;
    ListView lvContainer;
    LinearLayout llCommentGroup;
    EditText etComment;

    /**
     * The actor id and type sent with every request; set once in onCreate.
     */
    private String userId, userType, recordId;
    /**
     * Latest record from show; null until the first load succeeds, and the row's buttons read its
     * id and flags.
     */
    private JGrowthRecord.DataBean record;
    /** 点过的评论行；null 表示评论这条记录 */
    private CommentTextView.CommentBean replyTo;
    private View row;

    /** 写操作成功后重新读取记录，失败时提示模块的信息 */
    private final ICallBack reload = new ICallBack() {
        @Override
        public void onSuccess(String message, Object result) {
            refresh();
        }

        @Override
        public void onFailure(String errorMsg) {
            InterActionManager.shortT(errorMsg);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mmquan_message_detail);
        ButterKnife.bind(this);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Any stored type other than parent is treated as staff.
        if ("parent".equals(PrefUtils.getType())) {
            userType = SchoolFragment.TYPE_PARENT;
            userId = PrefUtils.getParentId();
        } else {
            userType = SchoolFragment.TYPE_STAFF;
            userId = PrefUtils.getStaffId();
        }
        recordId = getIntent().getStringExtra("MESSAGE_ID");
        // The record is shown as a list header, hidden until the first load fills it.
        row = View.inflate(this, R.layout.item_growth_record_none, null);
        row.setVisibility(View.GONE);
        lvContainer.addHeaderView(row);
        // An empty adapter is still needed: the ListView shows its header only once an adapter is
        // set, and with no items resource 0 is never inflated.
        lvContainer.setAdapter(new ArrayAdapter<String>(this, 0));
        // Only pull-to-refresh is used; there is nothing to page.
        slSwipeLayout.setLoadMoreEnabled(false);
        slSwipeLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
        row.findViewById(R.id.tv_growth_record_is_praise).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Praise or cancel follows the flag of the last loaded record, and reload re-reads
                // it so the icon tracks the server.
                if (record.attributes.is_praise) {
                    GrowthRecordModule.getInstance().cancelPraise(record.id, userId, userType, reload);
                } else {
                    GrowthRecordModule.getInstance().praise(record.id, userId, userType, reload);
                }
            }
        });
        row.findViewById(R.id.tv_growth_record_comment).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // null aims the next post at the record itself.
                replyTo = null;
                etComment.requestFocus();
            }
        });
        row.findViewById(R.id.bn_growth_record_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GrowthRecordModule.getInstance().deleteGrowthRecord(record.id, userId, userType, new ICallBack() {
                    @Override
                    public void onSuccess(String message, Object result) {
                        // After deleting, the screen closes instead of reloading a record that is
                        // gone.
                        finish();
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        InterActionManager.shortT(errorMsg);
                    }
                });
            }
        });
        refresh();
    }

    private void refresh() {
        // Results come back through runOnUiThread before any view is touched.
        MessageModule.getInstance().GetSingleMessageList(userId, userType, recordId, new ICallBack() {
            @Override
            public void onSuccess(String message, final Object result) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        show((JGrowthRecord) result);
                    }
                });
            }

            @Override
            public void onFailure(final String errorMsg) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The refresh spinner is stopped on failure as well, so a failed pull does
                        // not keep spinning.
                        slSwipeLayout.setRefreshing(false);
                        InterActionManager.shortT(errorMsg);
                    }
                });
            }
        });
    }

    private void show(JGrowthRecord growthRecord) {
        slSwipeLayout.setRefreshing(false);
        // Only the first record of the response is used.
        record = growthRecord.data.get(0);
        row.setVisibility(View.VISIBLE);
        ((TextView) row.findViewById(R.id.tv_growth_record_name)).setText(record.attributes.relationship);
        ((TextView) row.findViewById(R.id.tv_growth_record_time)).setText(record.attributes.create_time);
        ((TextView) row.findViewById(R.id.tv_growth_record_content)).setText(record.attributes.content);
        // The delete button shows only when is_send is true.
        row.findViewById(R.id.bn_growth_record_delete).setVisibility(record.attributes.is_send ? View.VISIBLE : View.GONE);
        ((ImageView) row.findViewById(R.id.tv_growth_record_is_praise))
                .setImageResource(record.attributes.is_praise ? R.drawable.ic_praise_true : R.drawable.ic_praise_false);
        StringBuilder praises = new StringBuilder();
        LinearLayout comments = (LinearLayout) row.findViewById(R.id.ll_growth_record_comment);
        // Old comment lines are removed first, so each refresh rebuilds them instead of adding
        // duplicates.
        comments.removeAllViews();
        for (JGrowthRecord.IncludedBean included : growthRecord.included) {
            // Included items of other types are skipped; praises become one comma list, so praises
            // by A and B give A,B.
            if ("student_growth_record_communication_praises".equals(included.type)) {
                JGrowthRecord.IncludePraise praise = HttpUtils.getInstance().fromJson(included.attributes, JGrowthRecord.IncludePraise.class).getResult();
                praises.append(praises.length() > 0 ? "," : "").append(praise.nickname);
            } else if ("student_growth_record_comments".equals(included.type)) {
                JGrowthRecord.IncludeComment comment = HttpUtils.getInstance().fromJson(included.attributes, JGrowthRecord.IncludeComment.class).getResult();
                // The included id is copied into the comment so a reply to it can send include_id.
                comment.include_id = included.id;
                addCommentLine(comments, new CommentTextView.CommentBean(comment));
                // Each comment line is followed by its own replies, in list order.
                for (JGrowthRecord.IncludeComment.ReplyListBean reply : comment.reply_list) {
                    addCommentLine(comments, new CommentTextView.CommentBean(comment, reply));
                }
            }
        }
        ((TextView) row.findViewById(R.id.tv_growth_record_praise)).setText(praises);
        // The praise and comment areas hide when they are empty.
        row.findViewById(R.id.ll_growth_record_praise_container).setVisibility(praises.length() > 0 ? View.VISIBLE : View.GONE);
        comments.setVisibility(comments.getChildCount() > 0 ? View.VISIBLE : View.GONE);
    }

    /** 点一行评论或回复即回复它的作者 */
    private void addCommentLine(LinearLayout comments, CommentTextView.CommentBean comment) {
        CommentTextView textView = new CommentTextView(this);
        textView.setComment(comment);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tapped line's bean becomes the reply target until the next post.
                replyTo = ((CommentTextView) v).getComment();
                etComment.requestFocus();
            }
        });
        comments.addView(textView);
    }

    void onPostComment(View view) {
        String content = etComment.getText().toString();
        if (TextUtils.isEmpty(content)) {
            InterActionManager.shortT("未输入评论内容");
        } else if (replyTo == null) {
            // With no target the text becomes a new comment on the record.
            GrowthRecordModule.getInstance().postComment(content, record.id, userId, userType, reload);
        } else if (replyTo.isReply) {
            // For a tapped reply, the parent comment_id goes with the reply's slave user id and
            // type.
            GrowthRecordModule.getInstance().replyComment(replyTo.comment_id, content, replyTo.slave_user_id, replyTo.slave_user_type, userId, userType, reload);
        } else {
            // For a tapped top-level comment, its include_id goes with the comment author's id and
            // type.
            GrowthRecordModule.getInstance().replyComment(replyTo.include_id, content, replyTo.comment_user_id, replyTo.comment_user_type, userId, userType, reload);
        }
        // The field and target are reset right after the call, before the request answers, and
        // also after the empty-text toast.
        etComment.setText("");
        replyTo = null;
    }
}
