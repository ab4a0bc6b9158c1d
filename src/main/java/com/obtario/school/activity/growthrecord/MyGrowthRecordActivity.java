/*
 * Shows the current user's own growth records in a list with pull-to-refresh and load-more,
 * fetching ten records per page from GrowthRecordModule. Each page brings records plus an included
 * list, from which the adapter builds each record's praise and comment lists the first time the
 * row is bound. Praising, commenting and replying call the module, and the UiCallBack changes the
 * record in memory on the main thread and redraws the list instead of reloading it. showCommentBar
 * stores the record and comment line that onPostComment later answers, so the bar must be opened
 * before a comment is posted. Deletes from the image views or the video player remove the row by
 * its adapter position.
 */
package com.obtario.school.activity.growthrecord;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bumptech.glide.Glide;
import com.obtario.school.R;
import com.obtario.school.activity.VideoPlayerActivity;
import com.obtario.school.activity.school.PostMMQActivity;
import com.obtario.school.common.BaseActivity;
import com.obtario.school.fragment.SchoolFragment;
import com.obtario.school.jbean.JGrowthRecord;
import com.obtario.school.jbean.JGrowthRecordPost;
import com.obtario.school.jbean.JGrowthRecordPraise;
import com.obtario.school.jbean.JGrowthRecordReply;
import com.obtario.school.module.GrowthRecordModule;
import com.obtario.school.module.ICallBack;
import com.obtario.school.ui.CommentTextView;
import com.obtario.school.ui.CustomToolbar;
import com.obtario.school.ui.MMQImageFragment;
import com.obtario.school.ui.MMQImageLayout;
import com.obtario.school.utils.HttpUtils;
import com.obtario.school.utils.InterActionManager;
import com.obtario.school.utils.MyGlideRoundTrans;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import butterknife.ButterKnife;

/**
 * 我的萌萌圈: my own growth records page by page, with praise, comment and reply as on the school
 * tab; the big images and the player may delete a record.
 */
public class MyGrowthRecordActivity extends BaseActivity {
    /**
     * The array index is the view type from getItemViewType: 0 no media, 1 one picture, 2 several
     * pictures, 3 video. Reordering it would inflate the wrong layout for a type.
     */
    private static final int[] ROW_LAYOUTS = {R.layout.item_growth_record_none, R.layout.item_growth_record_single,
            R.layout.item_growth_record, R.layout.item_growth_record_video};

    CustomToolbar mToolbar;
    FrameLayout flMainView;
    SwipeToLoadLayout slSwipeLayout;
    ListView lvContainer;
    LinearLayout llCommentGroup;
    EditText etComment;

    /**
     * Records in display order; adapter positions, delete positions and view types all index into
     * this list.
     */
    private final List<JGrowthRecord.DataBean> mDataList = new ArrayList<>();
    /**
     * Included items from every loaded page, kept together because buildLists looks up a record's
     * praises and comments here by type and id.
     */
    private final List<JGrowthRecord.IncludedBean> mIncludedList = new ArrayList<>();
    private final MyRecordAdapter mAdapter = new MyRecordAdapter();
    private String userId;
    private String userType;
    /**
     * The last page that loaded successfully; load-more asks for the page after it.
     */
    private int mCurrentPage = 1;
    /** The record that the comment bar answers, and the comment line replied to (null: a new comment). */
    private JGrowthRecord.DataBean mCheckRecord;
    private CommentTextView.CommentBean mCheckComment;
    /**
     * Shared by the multi-image layouts and the big-image fragment; it is created in onCreate
     * before the first load, so every bound row gets it.
     */
    private SchoolFragment.OnDeleteMMQCallback mDeleteCallback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_growth_record);
        ButterKnife.bind(this);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The user id and type go with every module call below, both for listing and for praise,
        // comment and reply.
        userId = PostMMQActivity.userId();
        userType = PostMMQActivity.userType();
        lvContainer.setAdapter(mAdapter);
        slSwipeLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                getRecords(1);
            }
        });
        slSwipeLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                getRecords(mCurrentPage + 1);
            }
        });
        // onShowDialog does nothing, onHideDialog shows the message as a toast, and onDelete posts
        // the removal to the UI thread, because the list and adapter are only changed there.
        mDeleteCallback = new SchoolFragment.OnDeleteMMQCallback() {
            @Override
            public void onShowDialog() {
            }

            @Override
            public void onHideDialog(String message) {
                InterActionManager.shortT(message);
            }

            @Override
            public void onDelete(final int position) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        removeRecord(position);
                    }
                });
            }
        };
        // The first load replaces the list, which starts empty.
        getRecords(1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The player returns the deleted record's position under "MMQPosition"; the default of -1
        // is ignored by removeRecord.
        if (requestCode == SchoolFragment.REQUEST_PLAY_VIDEO && resultCode == RESULT_OK && data != null) {
            removeRecord(data.getIntExtra("MMQPosition", -1));
        }
    }

    private void removeRecord(int position) {
        // Position -1 or any position at or past the end is ignored. For example, deleting
        // position 2 of 5 records leaves 4 rows, and the later rows move up by one.
        if (position != -1 && mDataList.size() > position) {
            mDataList.remove(position);
            mAdapter.notifyDataSetChanged();
        }
    }

    /** Page 1 replaces the list, a later page is added to it; past the last page load-more stops. */
    private void getRecords(final int page) {
        // Asks for the given page with a page size of "10". After pages 1 and 2 have loaded,
        // mCurrentPage is 2, so load-more asks for page 3.
        GrowthRecordModule.getInstance().getPersonalGrowthRecord(userId, userType, String.valueOf(page), "10", new ICallBack() {
            @Override
            public void onSuccess(String message, @Nullable final Object result) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Page 1 clears both the records and the included items, so no item from
                        // an earlier load is matched again. It also turns load-more back on, since
                        // a failure turns it off.
                        if (page == 1) {
                            mDataList.clear();
                            mIncludedList.clear();
                            slSwipeLayout.setLoadMoreEnabled(true);
                        }
                        // mCurrentPage changes only on success; the new page's included items are
                        // appended so that its records can be matched against them.
                        mCurrentPage = page;
                        mDataList.addAll(((JGrowthRecord) result).data);
                        mIncludedList.addAll(((JGrowthRecord) result).included);
                        slSwipeLayout.setRefreshing(false);
                        slSwipeLayout.setLoadingMore(false);
                        mAdapter.notifyDataSetChanged();
                    }
                });
            }

            @Override
            public void onFailure(final String errorMsg) {
                InterActionManager.shortT(errorMsg);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        slSwipeLayout.setRefreshing(false);
                        slSwipeLayout.setLoadingMore(false);
                        // Every failure, a refresh included, turns load-more off until a
                        // successful page 1 turns it back on.
                        slSwipeLayout.setLoadMoreEnabled(false);
                    }
                });
            }
        });
    }

    /**
     * Posts the typed text for the record chosen by showCommentBar. With no comment line selected
     * it posts a new comment; otherwise it replies to the selected line. Empty text only shows a
     * toast and keeps the bar open.
     */
    public void onPostComment(View view) {
        String comment = etComment.getText().toString();
        if (TextUtils.isEmpty(comment)) {
            InterActionManager.shortT("未输入评论内容");
            return;
        }
        // The record is captured now, so the callback updates the record that was open when the
        // comment was sent, even if the bar is reopened for another record.
        final JGrowthRecord.DataBean dataBean = mCheckRecord;
        if (mCheckComment == null) {
            GrowthRecordModule.getInstance().postComment(comment, dataBean.id, userId, userType, new UiCallBack() {
                @Override
                void success(Object result) {
                    JGrowthRecord.IncludeComment includeComment = ((JGrowthRecordPost) result).data.attributes;
                    // The new comment gets its include_id from the response id, so that replies to
                    // it can be matched in the reply loop below, as with comments built from the
                    // included items.
                    includeComment.include_id = String.valueOf(((JGrowthRecordPost) result).data.id);
                    dataBean.attributes.mCommentList.add(includeComment);
                    // comment_count is a numeric string: "3" becomes "4", and going from "0" to
                    // "1" switches the row to the filled comment icon.
                    dataBean.attributes.comment_count = String.valueOf(Integer.valueOf(dataBean.attributes.comment_count) + 1);
                }
            });
        } else {
            // A reply to a reply answers its author under the same comment.
            CommentTextView.CommentBean date = mCheckComment;
            // The arguments are, in order: the comment id, the text, the addressed user's id and
            // type, and then the sender's own id and type.
            GrowthRecordModule.getInstance().replyComment(date.isReply ? date.comment_id : date.include_id, comment,
                    date.isReply ? date.slave_user_id : date.comment_user_id, date.isReply ? date.slave_user_type : date.comment_user_type,
                    userId, userType, new UiCallBack() {
                        @Override
                        void success(Object result) {
                            JGrowthRecord.IncludeComment.ReplyListBean reply = ((JGrowthRecordReply) result).data.attributes;
                            // The reply is added to each comment whose include_id equals the
                            // reply's comment_id, compared as strings.
                            for (JGrowthRecord.IncludeComment includeComment : dataBean.attributes.mCommentList) {
                                if (includeComment.include_id.equals(String.valueOf(reply.comment_id))) {
                                    includeComment.reply_list.add(reply);
                                }
                            }
                        }
                    });
        }
        // The field is cleared and the bar and keyboard are hidden right after sending, without
        // waiting for the module's answer.
        etComment.setText("");
        llCommentGroup.setVisibility(View.GONE);
        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(etComment.getWindowToken(), 0);
    }

    /**
     * Records the target for onPostComment. A null comment means a new comment on the record, and
     * any other value means a reply to that line.
     */
    private void showCommentBar(JGrowthRecord.DataBean dataBean, CommentTextView.CommentBean comment) {
        mCheckRecord = dataBean;
        mCheckComment = comment;
        if (comment == null) {
            etComment.setHint("评论:");
        } else {
            // For a reply line the hint names the text before the first "回复" in the line's title,
            // which is the reply's author; for a comment line it names the commenter's nickname.
            etComment.setHint("回复:" + (comment.isReply ? comment.title.split("回复")[0] : comment.nickname));
        }
        llCommentGroup.setVisibility(View.VISIBLE);
        // The field takes focus before showSoftInput so that the keyboard opens for it.
        etComment.requestFocus();
        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(etComment, InputMethodManager.SHOW_FORCED);
    }

    private void praise(final JGrowthRecord.DataBean dataBean) {
        // is_praise chooses the call: unpraised records are praised and praised ones are
        // cancelled, and each success flips the flag.
        if (!dataBean.attributes.is_praise) {
            GrowthRecordModule.getInstance().praise(dataBean.id, userId, userType, new UiCallBack() {
                @Override
                void success(Object result) {
                    JGrowthRecordPraise praise = (JGrowthRecordPraise) result;
                    // The praise id is copied into the attributes, because cancelling later finds
                    // the entry by comparing praise.id.
                    praise.data.attributes.id = praise.data.id;
                    dataBean.attributes.mPraiseList.add(praise.data.attributes);
                    dataBean.attributes.is_praise = true;
                }
            });
        } else {
            GrowthRecordModule.getInstance().cancelPraise(dataBean.id, userId, userType, new UiCallBack() {
                @Override
                void success(Object result) {
                    String praiseId = String.valueOf(((JGrowthRecord.CancelPraise) result).meta.id);
                    for (JGrowthRecord.IncludePraise praise : dataBean.attributes.mPraiseList) {
                        if (praise.id.equals(praiseId)) {
                            // Stopping right after the removal is required: continuing a for-each
                            // loop over an ArrayList after removing from it throws
                            // ConcurrentModificationException.
                            dataBean.attributes.mPraiseList.remove(praise);
                            break;
                        }
                    }
                    dataBean.attributes.is_praise = false;
                }
            });
        }
    }

    /** Applies a module answer on the main thread and shows the row again; a failure shows the module's message. */
    private abstract class UiCallBack implements ICallBack {
        /**
         * Runs on the main thread just before notifyDataSetChanged, so the change to the record
         * shows at once.
         */
        abstract void success(Object result);

        @Override
        public void onSuccess(String message, @Nullable final Object result) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    success(result);
                    mAdapter.notifyDataSetChanged();
                }
            });
        }

        @Override
        public void onFailure(String errorMsg) {
            // A failure only shows the message; the record and the list stay as they were.
            InterActionManager.shortT(errorMsg);
        }
    }

    /** The same rows as the school tab: no image, one image, several images, video. */
    private class MyRecordAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return mDataList.size();
        }

        @Override
        public Object getItem(int position) {
            return mDataList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position is the id, so ids shift when a row is removed.
            return position;
        }

        @Override
        public int getViewTypeCount() {
            return ROW_LAYOUTS.length;
        }

        /**
         * More than one picture gives 2, exactly one gives 1, and with no pictures a video with
         * both a thumbnail and a URL gives 3. Anything else gives 0; for example, three pictures
         * give 2, and a video with no thumbnail gives 0.
         */
        @Override
        public int getItemViewType(int position) {
            JGrowthRecord.AttributesBean attributes = mDataList.get(position).attributes;
            if (attributes.pictures != null && attributes.pictures.size() > 0) {
                return attributes.pictures.size() == 1 ? 1 : 2;
            }
            return attributes.video != null && attributes.video.thumb_url != null && attributes.video.video_url != null ? 3 : 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final JGrowthRecord.DataBean dataBean = mDataList.get(position);
            final JGrowthRecord.AttributesBean attributes = dataBean.attributes;
            int type = getItemViewType(position);
            // A recycled view is reused as is; with the type count and item types above, the list
            // hands back only a view of the same type, so inflating ROW_LAYOUTS[type] is needed
            // only when there is none.
            View view = convertView != null ? convertView : View.inflate(MyGrowthRecordActivity.this, ROW_LAYOUTS[type], null);
            // The praise and comment lists are null until built, and the code below reads both.
            buildLists(dataBean);

            Glide.with(MyGrowthRecordActivity.this).load(attributes.head_img).dontAnimate().error(R.drawable.ic_default_head)
                    .transform(new MyGlideRoundTrans(MyGrowthRecordActivity.this)).into((ImageView) view.findViewById(R.id.civ_growth_record_head));
            ((TextView) view.findViewById(R.id.tv_growth_record_name)).setText(TextUtils.isEmpty(attributes.class_name)
                    ? attributes.relationship : attributes.relationship + " (" + attributes.class_name + ")");
            ((TextView) view.findViewById(R.id.tv_growth_record_time)).setText(attributes.create_time);
            TextView tvContent = (TextView) view.findViewById(R.id.tv_growth_record_content);
            tvContent.setVisibility(TextUtils.isEmpty(attributes.content) ? View.GONE : View.VISIBLE);
            tvContent.setText(attributes.content);
            // The record's scope is found in PostMMQActivity.SCOPES and its index picks the label
            // in growth_scopes; an unknown scope shows an empty label.
            int scope = Arrays.asList(PostMMQActivity.SCOPES).indexOf(attributes.scope);
            ((TextView) view.findViewById(R.id.tv_growth_record_scope)).setText(scope == -1 ? "" : getResources().getStringArray(R.array.growth_scopes)[scope]);
            // Every row hides its delete button, so deleting is possible only from the big image
            // or the player.
            view.findViewById(R.id.bn_growth_record_delete).setVisibility(View.GONE);

            ImageView ivPraise = (ImageView) view.findViewById(R.id.tv_growth_record_is_praise);
            ivPraise.setImageResource(attributes.is_praise ? R.drawable.ic_praise_true : R.drawable.ic_praise_false);
            ivPraise.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    praise(dataBean);
                }
            });
            ImageView ivComment = (ImageView) view.findViewById(R.id.tv_growth_record_comment);
            // comment_count is parsed as an integer; above 0 shows the filled icon.
            ivComment.setImageResource(Integer.valueOf(attributes.comment_count) > 0 ? R.drawable.ic_comment_true : R.drawable.ic_comment_false);
            ivComment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showCommentBar(dataBean, null);
                }
            });

            // Nicknames are joined with commas, such as "A,B,C"; when there are none the praise
            // container is hidden.
            StringBuilder names = new StringBuilder();
            for (JGrowthRecord.IncludePraise praise : attributes.mPraiseList) {
                names.append(names.length() > 0 ? "," : "").append(praise.nickname);
            }
            ((TextView) view.findViewById(R.id.tv_growth_record_praise)).setText(names);
            boolean hasPraise = names.length() > 0;
            view.findViewById(R.id.ll_growth_record_praise_container).setVisibility(hasPraise ? View.VISIBLE : View.GONE);

            LinearLayout llComment = (LinearLayout) view.findViewById(R.id.ll_growth_record_comment);
            // A recycled row still holds the previous record's comment lines, so they are cleared
            // first.
            llComment.removeAllViews();
            View.OnClickListener replyListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showCommentBar(dataBean, ((CommentTextView) v).getComment());
                }
            };
            // Each comment is followed by its replies, and every line opens the comment bar
            // addressed to that line.
            for (JGrowthRecord.IncludeComment comment : attributes.mCommentList) {
                addCommentLine(llComment, new CommentTextView.CommentBean(comment), replyListener);
                for (JGrowthRecord.IncludeComment.ReplyListBean reply : comment.reply_list) {
                    addCommentLine(llComment, new CommentTextView.CommentBean(comment, reply), replyListener);
                }
            }
            boolean hasComment = llComment.getChildCount() > 0;
            llComment.setVisibility(hasComment ? View.VISIBLE : View.GONE);
            // The first divider sits between praises and comments, so it shows only when both are
            // present; the second shows when either one is.
            view.findViewById(R.id.v_divider_1).setVisibility(hasPraise && hasComment ? View.VISIBLE : View.GONE);
            view.findViewById(R.id.v_divider_2).setVisibility(hasPraise || hasComment ? View.VISIBLE : View.GONE);

            // The several-picture layout gets the record's id, position and delete callback so
            // that it can delete the record. One picture and a video share a single image view,
            // loading picture 0 or the video thumbnail, and type 0 has no media.
            if (type == 2) {
                MMQImageLayout ilImages = (MMQImageLayout) view.findViewById(R.id.il_growth_record_image);
                ilImages.setList(attributes.pictures);
                ilImages.setMMQInfo(attributes.is_send, dataBean.id, userId, userType, position);
                ilImages.setOnDeleteCallback(mDeleteCallback);
            } else if (type == 1 || type == 3) {
                ImageView ivImage = (ImageView) view.findViewById(R.id.iv_growth_record_image);
                Glide.with(MyGrowthRecordActivity.this).load(type == 1 ? attributes.pictures.get(0) : attributes.video.thumb_url)
                        .dontAnimate().fitCenter().into(ivImage);
                final boolean isVideo = type == 3;
                ivImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showMedia(dataBean, position, isVideo);
                    }
                });
            }
            return view;
        }

        private void addCommentLine(LinearLayout llComment, CommentTextView.CommentBean date, View.OnClickListener listener) {
            CommentTextView textView = new CommentTextView(MyGrowthRecordActivity.this);
            textView.setComment(date);
            textView.setOnClickListener(listener);
            llComment.addView(textView);
        }

        /** Praise and comment lists from the record's relationships and the page's included items, once. */
        private void buildLists(JGrowthRecord.DataBean dataBean) {
            // Null marks a list not yet built. After the first build, only the praise and comment
            // callbacks change the list, so later binds keep those local changes.
            if (dataBean.attributes.mPraiseList == null) {
                dataBean.attributes.mPraiseList = new ArrayList<>();
                if (dataBean.relationships != null && dataBean.relationships.praises != null && dataBean.relationships.praises.data != null) {
                    for (JGrowthRecord.PraisesBean.PraisesDataBean praise : dataBean.relationships.praises.data) {
                        // A praise with no matching included item is skipped. Its id is taken from
                        // the relationship entry so that the cancel answer can be matched against
                        // it.
                        JGrowthRecord.IncludePraise include = included(praise.type, praise.id, JGrowthRecord.IncludePraise.class);
                        if (include != null) {
                            include.id = praise.id;
                            dataBean.attributes.mPraiseList.add(include);
                        }
                    }
                }
            }
            if (dataBean.attributes.mCommentList == null) {
                dataBean.attributes.mCommentList = new ArrayList<>();
                if (dataBean.relationships != null && dataBean.relationships.comments != null && dataBean.relationships.comments.data != null) {
                    for (JGrowthRecord.CommentsBean.CommentsDataBean comment : dataBean.relationships.comments.data) {
                        JGrowthRecord.IncludeComment include = included(comment.type, comment.id, JGrowthRecord.IncludeComment.class);
                        if (include != null) {
                            // include_id comes from the relationship entry; replies are later
                            // matched against it.
                            include.include_id = comment.id;
                            dataBean.attributes.mCommentList.add(include);
                        }
                    }
                }
            }
        }

        /**
         * Does a linear search over all loaded included items, and the first item matching both id
         * and type wins. Its attributes are parsed into the requested class, and the method
         * returns null when nothing matches.
         */
        private <T> T included(String type, String id, Class<T> clazz) {
            for (JGrowthRecord.IncludedBean includedBean : mIncludedList) {
                if (includedBean.id.equals(id) && includedBean.type.equals(type)) {
                    return HttpUtils.getInstance().fromJson(includedBean.attributes, clazz).getResult();
                }
            }
            return null;
        }

        /** One picture opens the big image, a video the player; both may delete my record. */
        private void showMedia(JGrowthRecord.DataBean dataBean, int position, boolean isVideo) {
            // The player gets the video URL, the delete permission, the record, the user and the
            // position. It is started with REQUEST_PLAY_VIDEO so that onActivityResult can remove
            // the deleted row.
            if (isVideo) {
                Intent intent = new Intent(MyGrowthRecordActivity.this, VideoPlayerActivity.class);
                intent.putExtra("VideoUrl", dataBean.attributes.video.video_url);
                intent.putExtra("CanDelete", dataBean.attributes.is_send);
                intent.putExtra("MMQId", dataBean.id);
                intent.putExtra("UserId", userId);
                intent.putExtra("UserType", userType);
                intent.putExtra("MMQPosition", position);
                startActivityForResult(intent, SchoolFragment.REQUEST_PLAY_VIDEO);
            } else {
                MMQImageFragment imageFragment = new MMQImageFragment();
                // The fragment gets its own copy of the picture list and opens at the first
                // picture.
                imageFragment.setData(new ArrayList<>(dataBean.attributes.pictures), 0);
                imageFragment.setMMQInfo(dataBean.attributes.is_send, dataBean.id, userId, userType, position);
                imageFragment.setOnDeleteCallback(mDeleteCallback);
                imageFragment.show(getFragmentManager(), "");
            }
        }
    }
}
