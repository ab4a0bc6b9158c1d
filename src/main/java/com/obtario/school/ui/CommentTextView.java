/*
 * Renders one comment as a single spannable line of the form name, then " : ", then the body, with
 * the name in one colour and the body in another. setComment stores the bean and chooses what to
 * show: content and nickname for a top-level comment, replyContent and title for a reply. It sets
 * the plain text before the name because setName rebuilds the line from the current getText().
 * CommentBean holds the fields copied from a growth-record comment and, for replies, from one
 * reply entry.
 */
package com.obtario.school.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obtario.school.R;
import com.obtario.school.jbean.JGrowthRecord;

public class CommentTextView extends TextView {

    /**
     * Colour spans for the body and the name. Setting a span object that is already attached moves
     * it rather than adding a second copy, so each object can colour only one range at a time.
     */
    private ForegroundColorSpan textSpan;
    private ForegroundColorSpan nameSpan;
    /**
     * Reused across calls; setName clears it before building each line.
     */
    private SpannableStringBuilder builder;
    private CommentBean dataBean;
    private Context context;

    public CommentTextView(Context context) {
        super(context);
        this.context = context;
        initView(context);
    }


    public CommentTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(context);
    }

    public CommentTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView(context);
    }


    private void initView(Context context) {
        nameSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.org_ff8037));
        textSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.black_333333));
        builder = new SpannableStringBuilder();
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        final float scale = context.getResources().getDisplayMetrics().density;
        // One density-independent pixel rounded to whole pixels. For example, density 2.75 gives
        // (int) 3.25 = 3, so padding is 21 px at the sides and 15 px at top and bottom.
        int dp = (int) (scale + 0.5f);
        int sidePadding = dp * 7;
        int topPadding = dp * 5;
        setPadding(sidePadding, topPadding, sidePadding, topPadding);
    }

    /**
     * 先加入评论人名字
     *
     * @param name
     */
    public void setName(String name) {
        // A null or empty name leaves the view unchanged, so it shows only the plain body set just
        // before.
        if (name != null && !name.equals("")) {
            builder.clear();//清空
            builder.append(name);
            // length marks where the name ends. The name span covers 0 to length, and the body
            // span runs from length to the end, so " : " takes the body colour.
            int length = builder.length();
            builder.setSpan(nameSpan, 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // getText() must already hold the comment body, which is why setComment calls setText
            // before setName.
            builder.append(" : " + getText().toString());
            builder.setSpan(textSpan, length, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // If the line contains 回复, a new body-coloured span is set over its first occurrence
            // only. A fresh object is needed because calling setSpan again with the existing
            // textSpan would move the body span instead. The new span also replaces the textSpan
            // field, so later calls colour the body with it.
            if (builder.toString().contains("回复")) {
                String strings = builder.toString();
                textSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.black_333333));
                //设置颜色区间
                builder.setSpan(textSpan, strings.indexOf("回复"), strings.indexOf("回复") + "回复".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            setText(builder);
        }
    }

    public void setComment(CommentBean comment) {
        dataBean = comment;
        // comment must be non-null; isReply selects which text and name pair is shown.
        if (!dataBean.isReply) {
            setText(dataBean.content);
            setName(dataBean.nickname);
        } else {
            setText(dataBean.replyContent);
            setName(dataBean.title);
        }

    }

    public CommentBean getComment() {
        return dataBean;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    /**
     * Plain data holder whose filled fields depend on the constructor. The first two leave the
     * reply fields null and isReply false. The third fills both sets and sets isReply.
     */
    public static class CommentBean {
        public String include_id, content, growth_record_id, comment_user_id, comment_user_type, nickname, audit_status, is_hide, id, comment_id
                , replyContent, master_user_id, master_user_type, slave_user_id, slave_user_type, title;
        public boolean isReply;//是否回复

        /**
         * Leaves isReply false and every reply field null.
         */
        public CommentBean(String include_id, String content, String growth_record_id, String comment_user_id, String comment_user_type, String nickname, String audit_status, String is_hide) {
            this.include_id = include_id;
            this.content = content;
            this.growth_record_id = growth_record_id;
            this.comment_user_id = comment_user_id;
            this.comment_user_type = comment_user_type;
            this.nickname = nickname;
            this.audit_status = audit_status;
            this.is_hide = is_hide;
        }

        public CommentBean(JGrowthRecord.IncludeComment includeComments) {
            this.isReply = false;
            this.include_id = includeComments.include_id;
            this.content = includeComments.content;
            this.growth_record_id = includeComments.growth_record_id;
            this.comment_user_id = includeComments.comment_user_id;
            this.comment_user_type = includeComments.comment_user_type;
            this.nickname = includeComments.nickname;
            this.audit_status = includeComments.audit_status;
            this.is_hide = includeComments.is_hide;
        }

        /**
         * Keeps the parent comment's fields and adds the reply's. replyContent and title are what
         * setComment displays for it.
         */
        public CommentBean(JGrowthRecord.IncludeComment includeComments, JGrowthRecord.IncludeComment.ReplyListBean replyListBean) {
            this.isReply = true;
            this.include_id = includeComments.include_id;
            this.content = includeComments.content;
            this.growth_record_id = includeComments.growth_record_id;
            this.comment_user_id = includeComments.comment_user_id;
            this.comment_user_type = includeComments.comment_user_type;
            this.nickname = includeComments.nickname;
            this.audit_status = includeComments.audit_status;
            this.is_hide = includeComments.is_hide;
            this.id = replyListBean.id;
            this.comment_id = replyListBean.comment_id;
            this.replyContent = replyListBean.content;
            this.master_user_id = replyListBean.master_user_id;
            this.master_user_type = replyListBean.master_user_type;
            this.slave_user_id = replyListBean.slave_user_id;
            this.slave_user_type = replyListBean.slave_user_type;
            this.title = replyListBean.title;
        }
    }
}
