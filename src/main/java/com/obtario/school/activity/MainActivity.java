/*
 * Hosts the four main tabs as fragments stacked in one content container and switches between them
 * by showing one and hiding the rest. onCreate creates and adds all four once, gives findFragment
 * a load listener that clears its schoolShowLoading flag, and selects the school tab. changeTab
 * maps the bottom bar's item ids to tab indices for setSelect, which also marks the matching title
 * and icon selected.
 */
package com.obtario.school.activity;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obtario.school.R;
import com.obtario.school.common.BaseActivity;
import com.obtario.school.fragment.FindFragment;
import com.obtario.school.fragment.MeFragment;
import com.obtario.school.fragment.MessageFragment;
import com.obtario.school.fragment.SchoolFragment;
import com.obtario.school.utils.H5Util;

import butterknife.ButterKnife;

/**
 * 主页：消息、学校、发现、我的 四个标签
 */
public class MainActivity extends BaseActivity {
    /**
     * Indices into the arrays built in setSelect; the order of those arrays must match these
     * values.
     */
    public static final int TAB_SCHOOL = 0;
    public static final int TAB_FIND = 1;
    public static final int TAB_MESSAGE = 2;
    public static final int TAB_ME = 3;

    FrameLayout content;
    TextView tvMessage;
    TextView tvSchool;
    TextView tvFind;
    TextView tvMe;
    ImageView ivInfo;
    ImageView ivSchool;
    ImageView ivFind;
    ImageView ivMe;
    LinearLayout llInfo;
    LinearLayout llSchool;
    LinearLayout llFind;
    LinearLayout llMe;
    RelativeLayout llMain;
    public LinearLayout mainBottom;
    ImageView progressBar;

    public H5Util h5Util = new H5Util();
    /** 1 while the find tab shows a page opened from the school tab; back returns to the school tab. */
    public int isSchoolThenJumpInside = 0;
    public FindFragment findFragment;
    SchoolFragment schoolFragment;
    MessageFragment messageFragment;
    MeFragment meFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The tabs are added anew below: fragments saved before a recreate are not restored beside them.
        super.onCreate(null);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        schoolFragment = new SchoolFragment();
        findFragment = new FindFragment();
        findFragment.setOnLoadedListener(new FindFragment.OnLoadedListener() {
            @Override
            public void finish() {
                // A find page has loaded: the reload that a child switch started is over.
                findFragment.schoolShowLoading = false;
            }
        });
        messageFragment = new MessageFragment();
        meFragment = new MeFragment();
        // All four are added in one transaction and never removed; the setSelect transaction
        // queued after it hides three of them, so only the selected one is visible.
        getFragmentManager().beginTransaction()
                .add(R.id.content, schoolFragment)
                .add(R.id.content, findFragment)
                .add(R.id.content, messageFragment)
                .add(R.id.content, meFragment)
                .commit();
        setSelect(TAB_SCHOOL);
    }

    /**
     * Any other id is ignored and the current tab stays.
     */
    void changeTab(View v) {
        switch (v.getId()) {
            case R.id.ll_message:
                setSelect(TAB_MESSAGE);
                break;
            case R.id.ll_school:
                setSelect(TAB_SCHOOL);
                break;
            case R.id.ll_find:
                setSelect(TAB_FIND);
                break;
            case R.id.ll_me:
                setSelect(TAB_ME);
                break;
        }
    }

    /** Shows the tab's fragment and hides the others: 0 school, 1 find, 2 message, 3 me. */
    public void setSelect(int index) {
        // The three arrays are parallel and ordered as the TAB_ constants, so index 2 pairs
        // messageFragment with tvMessage and ivInfo; reordering one array alone breaks that
        // mapping.
        Fragment[] fragments = {schoolFragment, findFragment, messageFragment, meFragment};
        TextView[] titles = {tvSchool, tvFind, tvMessage, tvMe};
        ImageView[] icons = {ivSchool, ivFind, ivInfo, ivMe};
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            if (i == index) {
                transaction.show(fragments[i]);
            } else {
                transaction.hide(fragments[i]);
            }
            // The selected state drives how the bottom bar's title and icon look, and only the
            // chosen index gets true.
            titles[i].setSelected(i == index);
            icons[i].setSelected(i == index);
        }
        // Lets a switch happen after the activity state is saved without throwing; the change may
        // then be lost on recreate, where onCreate selects the school tab again.
        transaction.commitAllowingStateLoss();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
