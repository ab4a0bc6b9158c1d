package com.obtario.school.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.obtario.school.R;
import com.obtario.school.activity.calender.CalendarActivity;
import com.obtario.school.activity.cardmanage.CardManageActivity;
import com.obtario.school.activity.cardmanage.ClassCardActivity;
import com.obtario.school.activity.feedback.FeedbackActivity;
import com.obtario.school.activity.growthrecord.MyGrowthRecordActivity;
import com.obtario.school.activity.me.CollectActivity;
import com.obtario.school.activity.me.CommunityRecordActivity;
import com.obtario.school.activity.me.ShowScoreActivity;
import com.obtario.school.activity.my.MyInforActivity;
import com.obtario.school.activity.mybaby.MyBaByInfo;
import com.obtario.school.activity.notice.NoticeActivity;
import com.obtario.school.activity.relativemanage.RelativeManageActivity;
import com.obtario.school.activity.setting.ChangeLanguageAct;
import com.obtario.school.activity.setting.ChangeStateActivity;
import com.obtario.school.activity.setting.SettingActivity;
import com.obtario.school.common.BaseFragment;
import com.obtario.school.dao.user.UserInfo;
import com.obtario.school.utils.DbUtil;
import com.obtario.school.utils.MyGlideCircleTrans;
import com.obtario.school.utils.PrefUtils;

/**
 * 主页「我的」标签：当前身份的头像、姓名，各入口按身份显示
 */
public class MeFragment extends BaseFragment implements View.OnClickListener {
    /** Each entry, and the screen it opens at the same index. */
    private static final int[] ENTRIES = {R.id.ll_me_header, R.id.tv_me_baby, R.id.tv_me_relative, R.id.tv_me_card,
            R.id.tv_me_class_card, R.id.tv_me_calendar, R.id.tv_me_growth, R.id.tv_me_score, R.id.tv_me_collect,
            R.id.tv_me_community, R.id.tv_me_notice, R.id.tv_me_feedback, R.id.tv_me_language, R.id.tv_me_state,
            R.id.tv_me_setting};
    private static final Class<?>[] SCREENS = {MyInforActivity.class, MyBaByInfo.class, RelativeManageActivity.class,
            CardManageActivity.class, ClassCardActivity.class, CalendarActivity.class, MyGrowthRecordActivity.class,
            ShowScoreActivity.class, CollectActivity.class, CommunityRecordActivity.class, NoticeActivity.class,
            FeedbackActivity.class, ChangeLanguageAct.class, ChangeStateActivity.class, SettingActivity.class};
    private static final int[] PARENT_ENTRIES = {R.id.tv_me_baby, R.id.tv_me_relative, R.id.tv_me_score};
    private static final int[] STAFF_ENTRIES = {R.id.tv_me_class_card};

    View view;
    ImageView ivHead;
    TextView tvName;
    TextView tvRole;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_me, container, false);
        ivHead = (ImageView) view.findViewById(R.id.iv_me_head);
        tvName = (TextView) view.findViewById(R.id.tv_me_name);
        tvRole = (TextView) view.findViewById(R.id.tv_me_role);
        for (int id : ENTRIES) {
            view.findViewById(id).setOnClickListener(this);
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        showUser();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            showUser();
        }
    }

    /** The user of the current identity, and the entries of that identity; switching identity is for users who are both. */
    private void showUser() {
        boolean parent = PrefUtils.TYPE_PARENT.equals(PrefUtils.getType());
        String head;
        if (parent) {
            tvName.setText(DbUtil.getParentInfo().getName());
            tvRole.setText(R.string.me_parent);
            head = DbUtil.getParentInfo().getHeadImg();
        } else {
            tvName.setText(DbUtil.getStaffInfo().getName());
            tvRole.setText(PrefUtils.AUTHORITY_PRINCIPAL.equals(PrefUtils.getAuthority()) ? R.string.my_info_principal : R.string.my_info_teacher);
            head = DbUtil.getStaffInfo().getHeadImg();
        }
        Glide.with(this).load(head).transform(new MyGlideCircleTrans(getActivity()))
                .placeholder(R.drawable.ic_default_head).error(R.drawable.ic_default_head).into(ivHead);
        for (int id : PARENT_ENTRIES) {
            view.findViewById(id).setVisibility(parent ? View.VISIBLE : View.GONE);
        }
        for (int id : STAFF_ENTRIES) {
            view.findViewById(id).setVisibility(parent ? View.GONE : View.VISIBLE);
        }
        UserInfo user = DbUtil.getUserInfo();
        boolean both = user != null && Integer.valueOf(1).equals(user.getParent()) && Integer.valueOf(1).equals(user.getStaff());
        view.findViewById(R.id.tv_me_state).setVisibility(both ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        for (int i = 0; i < ENTRIES.length; i++) {
            if (ENTRIES[i] == v.getId()) {
                startActivity(new Intent(getActivity(), SCREENS[i]));
            }
        }
    }
}
