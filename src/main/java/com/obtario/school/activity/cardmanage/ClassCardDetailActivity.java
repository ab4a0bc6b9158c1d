/*
 * Shows one student's profile and cards, all fetched from the server in every onResume. In the
 * reply, included items of type "card" are parsed into in-memory Card objects for the list. Rows
 * reuse CardManageActivity.showCard for drawing and changeState for toggling lost or in use.
 * Unlike the card manage screen, a successful toggle here only redraws the list and writes nothing
 * to the local database. The toolbar's add button hands off to a separate listener.
 */
package com.obtario.school.activity.cardmanage;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.obtario.school.R;
import com.obtario.school.common.BaseActivity;
import com.obtario.school.common.MyApplication;
import com.obtario.school.dao.user.Card;
import com.obtario.school.jbean.JStudentInfoBean;
import com.obtario.school.module.ICallBack;
import com.obtario.school.module.LoginModule;
import com.obtario.school.ui.CustomToolbar;
import com.obtario.school.utils.DbUtil;
import com.obtario.school.utils.HttpUtils;
import com.obtario.school.utils.InterActionManager;
import com.obtario.school.utils.MyGlideCircleTrans;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;

/**
 * 老师查看班上一个学生（extra "studentId"）的卡片，挂失、解除挂失或添加
 */
public class ClassCardDetailActivity extends BaseActivity {
    CustomToolbar ctbToolbar;
    ListView lvCardManageContainer;
    ImageView ivStudentHead;
    TextView tvStudentName;
    TextView tvStudentSexual;

    String studentId;
    final List<Card> cards = new ArrayList<>();
    final CardManageAdapter adapter = new CardManageAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class_card_detail);
        ButterKnife.bind(this);
        // Student id passed by ClassCardActivity when a student is tapped.
        studentId = getIntent().getStringExtra("studentId");
        ctbToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The add button is always offered on this screen.
        ctbToolbar.getCustomButton().setText(R.string.card_add);
        ctbToolbar.getCustomButton().setOnClickListener(new AddCardClickListener(this));
        lvCardManageContainer.setAdapter(adapter);
    }

    /** 学生的资料和卡片从服务器取，添加卡片回来后也就是最新的 */
    @Override
    protected void onResume() {
        super.onResume();
        // The data is fetched in onResume so coming back from adding a card reloads the list.
        LoginModule.getInstance().getStudentData(studentId, new ICallBack() {
            @Override
            public void onSuccess(String message, final Object result) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // showStudent touches views, so the reply is handed to the main thread.
                        showStudent((JStudentInfoBean) result);
                    }
                });
            }

            @Override
            public void onFailure(String errorMsg) {
                InterActionManager.shortT(errorMsg);
            }
        });
    }

    void showStudent(JStudentInfoBean student) {
        tvStudentName.setText(student.data.attributes.name);
        // Any sex other than exactly "female" is shown as male.
        tvStudentSexual.setText("female".equals(student.data.attributes.sex) ? R.string.card_female : R.string.card_male);
        Glide.with(MyApplication.context).load(student.data.attributes.headimg).transform(new MyGlideCircleTrans(this))
                .dontAnimate().placeholder(R.drawable.ic_default_head).error(R.drawable.ic_default_head).into(ivStudentHead);
        // Cleared before rebuilding so repeated resumes do not duplicate cards.
        cards.clear();
        for (JStudentInfoBean.IncludedBean included : student.included) {
            // Included items of any type other than "card" are skipped.
            if ("card".equals(included.type)) {
                // Each card's attributes are converted to IncludeCard through HttpUtils' JSON
                // helper.
                JStudentInfoBean.IncludeCard card = HttpUtils.getInstance().fromJson(included.attributes, JStudentInfoBean.IncludeCard.class).getResult();
                // Builds a Card owned by this student with the numeric id turned into a String;
                // the first constructor argument is null.
                cards.add(new Card(null, studentId, DbUtil.OWNER_STUDENT, String.valueOf(included.id), card.card_num, card.type, card.status));
            }
        }
        adapter.notifyDataSetChanged();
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
            final Card card = cards.get(position);
            // Same row drawing as the card manage screen, so the lost and in-use rules match
            // there.
            CardManageActivity.showCard(card, holder.tvCardType, holder.tvCardNumber, holder.tvUseornot, holder.btnGuashi, holder.rlCardManage);
            holder.btnGuashi.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CardManageActivity.changeState(ClassCardDetailActivity.this, card, new Runnable() {
                        @Override
                        public void run() {
                            // changeState has already set the new status on the Card, so a redraw
                            // is all that is needed.
                            notifyDataSetChanged();
                        }
                    });
                }
            });
            return convertView;
        }

        /**
         * No owner field here, since every card on this screen belongs to the one student.
         */
        class ViewHolder {
            TextView tvCardType;
            RelativeLayout rlCardManage;
            TextView tvCardNumber;
            Button btnGuashi;
            TextView tvUseornot;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }
}
