/*
 * Lists the signed-in user's cards from the local database and rebuilds the list in every
 * onResume. Parents see their own cards followed by the current child's, and everyone else sees
 * staff cards. Each row is drawn by the static showCard. Its button calls the static changeState,
 * which toggles the card between lost and in use on the server. On success it updates the Card and
 * runs a callback; here that callback writes the card back to the local database and redraws.
 * ClassCardDetailActivity reuses both static methods for its own rows.
 */
package com.obtario.school.activity.cardmanage;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obtario.school.R;
import com.obtario.school.common.BaseActivity;
import com.obtario.school.dao.user.Card;
import com.obtario.school.module.CardModule;
import com.obtario.school.module.ICallBack;
import com.obtario.school.ui.CustomToolbar;
import com.obtario.school.utils.DbUtil;
import com.obtario.school.utils.InterActionManager;
import com.obtario.school.utils.PrefUtils;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;

/**
 * 卡片管理：本人和当前孩子的卡（登录时存入本地），挂失与解除挂失；家长可添加卡片
 */
public class CardManageActivity extends BaseActivity {
    /**
     * Card status values, both stored on Card and sent to the server.
     */
    static final String STATUS_LOST = "0";
    static final String STATUS_IN_USE = "1";

    CustomToolbar ctbToolbar;
    ListView lvCardManageContainer;

    /**
     * Backing list for the adapter, owned by this activity and refilled only in onResume.
     */
    final List<Card> cards = new ArrayList<>();
    final CardManageAdapter adapter = new CardManageAdapter();
    boolean isParent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_manage);
        ButterKnife.bind(this);
        ctbToolbar.setNavigationOnClickListener(new CardManageBackListener(this));
        // Decided once per creation, because the add button and the onResume query both depend on
        // it.
        isParent = PrefUtils.TYPE_PARENT.equals(PrefUtils.getType());
        if (isParent) {
            ctbToolbar.getCustomButton().setText(R.string.card_add);
            ctbToolbar.getCustomButton().setOnClickListener(new CardManageAddClickListener(this));
        }
        lvCardManageContainer.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clearing first keeps a return from the add screen from duplicating rows, and lets newly
        // inserted cards appear.
        cards.clear();
        if (isParent) {
            cards.addAll(DbUtil.getCard(DbUtil.OWNER_PARENT));
            cards.addAll(DbUtil.getCard(DbUtil.OWNER_STUDENT, PrefUtils.getCurStudentId()));
        } else {
            cards.addAll(DbUtil.getCard(DbUtil.OWNER_STAFF));
        }
        adapter.notifyDataSetChanged();
    }

    /** 一行卡片：类型、卡号、状态，按钮挂失或解除挂失 */
    static void showCard(Card card, TextView tvCardType, TextView tvCardNumber, TextView tvUseornot, Button btnGuashi,
                         RelativeLayout rlCardManage) {
        // Only a status of exactly "0" counts as lost; any other value, null included, shows as in
        // use.
        boolean lost = STATUS_LOST.equals(card.getStatus());
        // Owner names the card type: student, then parent, and any other owner is labelled staff.
        tvCardType.setText(DbUtil.OWNER_STUDENT.equals(card.getOwner()) ? R.string.card_student
                : DbUtil.OWNER_PARENT.equals(card.getOwner()) ? R.string.card_parent : R.string.card_staff);
        tvCardNumber.setText(card.getCard_num());
        tvUseornot.setText(lost ? R.string.card_lost : R.string.card_in_use);
        btnGuashi.setText(lost ? R.string.card_unlock : R.string.card_report_lost);
        rlCardManage.setBackgroundResource(lost ? R.color.bg_gray : R.color.white);
    }

    /** 挂失已在用的卡，解除挂失已挂失的卡；成功后改卡的状态再执行 done */
    static void changeState(final Activity activity, final Card card, final Runnable done) {
        // The target state is the opposite of the current one: "0" becomes "1", and anything else
        // becomes "0".
        final String state = STATUS_LOST.equals(card.getStatus()) ? STATUS_IN_USE : STATUS_LOST;
        CardModule.getInstance().patchCardState(card.getCardId(), state, new ICallBack() {
            @Override
            public void onSuccess(String message, Object result) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The local status changes only after the server accepts. On failure the
                        // Card and its row stay as they were and the error is shown.
                        card.setStatus(state);
                        done.run();
                    }
                });
            }

            @Override
            public void onFailure(String errorMsg) {
                InterActionManager.shortT(errorMsg);
            }
        });
    }

    class CardManageAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return cards.size();
        }

        @Override
        public Object getItem(int position) {
            return cards.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Ids are plain positions, which suits a list that is rebuilt wholesale.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.item_card_manage, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // The row's Card is captured for the click listener. Recycled views get a new listener
            // on every bind, so a tap always acts on the card now shown.
            final Card card = cards.get(position);
            showCard(card, holder.tvCardType, holder.tvCardNumber, holder.tvUseornot, holder.btnGuashi, holder.rlCardManage);
            // The owner's name is looked up in the local database on each bind: the student by the
            // card's student id, or the parent or staff profile.
            holder.tvCardOwner.setText(DbUtil.OWNER_STUDENT.equals(card.getOwner()) ? DbUtil.getStudentInfo(card.getStudentId()).getName()
                    : DbUtil.OWNER_PARENT.equals(card.getOwner()) ? DbUtil.getParentInfo().getName() : DbUtil.getStaffInfo().getName());
            holder.btnGuashi.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    changeState(CardManageActivity.this, card, new Runnable() {
                        @Override
                        public void run() {
                            // Persists the new status so the next onResume reload from the
                            // database still shows it.
                            DbUtil.getUserDaoSession().getCardDao().update(card);
                            notifyDataSetChanged();
                        }
                    });
                }
            });
            return convertView;
        }

        /**
         * Holds the row's views, bound once per inflated row and kept in the view's tag.
         */
        class ViewHolder {
            TextView tvCardType;
            RelativeLayout rlCardManage;
            TextView tvCardNumber;
            Button btnGuashi;
            TextView tvUseornot;
            TextView tvCardOwner;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }
}
