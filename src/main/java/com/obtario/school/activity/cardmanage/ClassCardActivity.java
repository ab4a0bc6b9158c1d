/*
 * Shows each class a teacher has in the local database as an expandable group of students who have
 * no card or have cards. onResume resets the groups and adds an empty one per class at once. It
 * then requests that class's students, and each reply fills its own group on the main thread.
 * Replies are independent, so groups fill in whatever order they return. Tapping a student opens
 * ClassCardDetailActivity for that student's id.
 */
package com.obtario.school.activity.cardmanage;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.obtario.school.R;
import com.obtario.school.common.BaseActivity;
import com.obtario.school.dao.user.ClazzInfo;
import com.obtario.school.jbean.JClassAllStudent;
import com.obtario.school.module.CardModule;
import com.obtario.school.module.ICallBack;
import com.obtario.school.ui.CustomToolbar;
import com.obtario.school.utils.DbUtil;
import com.obtario.school.utils.InterActionManager;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;

/**
 * 班级卡片：老师所带各班的学生，分有卡和无卡；点学生查看他的卡片
 */
public class ClassCardActivity extends BaseActivity {
    CustomToolbar ctbToolbar;
    ExpandableListView eLvClassCard;

    /**
     * Group data shared by onResume, the reply callbacks and the adapter; it is cleared and
     * refilled on each resume.
     */
    final AllClazzCardBean allClazzCard = new AllClazzCardBean(new ArrayList<AllClazzCardBean.ClazzInfo>());
    final ClassCardAdapter adapter = new ClassCardAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class_card);
        ButterKnife.bind(this);
        ctbToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        eLvClassCard.setAdapter(adapter);
        eLvClassCard.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                Intent intent = new Intent(ClassCardActivity.this, ClassCardDetailActivity.class);
                // getChild reads from the list the group is currently showing, so the student
                // matches the row that was tapped.
                intent.putExtra("studentId", adapter.getChild(groupPosition, childPosition).studentId);
                startActivity(intent);
                // Returning true marks the click as handled.
                return true;
            }
        });
    }

    /** 每次回到本页都重新取各班学生，添加卡片后有卡、无卡随之变化 */
    @Override
    protected void onResume() {
        super.onResume();
        // Old groups are dropped so the lists are rebuilt from fresh replies rather than appended
        // to.
        allClazzCard.clazzInfos.clear();
        for (final ClazzInfo clazz : DbUtil.getClassIdList()) {
            // Each group is added before its request returns, so every class shows at once with a
            // count of "0" and two empty lists.
            final AllClazzCardBean.ClazzInfo clazzCard = new AllClazzCardBean.ClazzInfo(clazz.getClazzId(), "0", clazz.getName(), false,
                    new ArrayList<AllClazzCardBean.ClazzInfo.StudentInfo>(), new ArrayList<AllClazzCardBean.ClazzInfo.StudentInfo>());
            allClazzCard.clazzInfos.add(clazzCard);
            CardModule.getInstance().getClassAllStudent(clazz.getClazzId(), new ICallBack() {
                @Override
                public void onSuccess(String message, final Object result) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            for (JClassAllStudent.DataBean student : ((JClassAllStudent) result).data) {
                                AllClazzCardBean.ClazzInfo.StudentInfo info = new AllClazzCardBean.ClazzInfo.StudentInfo(student.attributes.name,
                                        student.attributes.sex, student.attributes.headimg, student.attributes.card_quantity, student.id);
                                ("0".equals(info.cardQuantity) ? clazzCard.noCardStudentInfos : clazzCard.haveCardStudentInfos).add(info);
                            }
                            // The count covers every student in the reply, across both lists.
                            clazzCard.studentCount = String.valueOf(((JClassAllStudent) result).data.size());
                            adapter.notifyDataSetChanged();
                            // Every group is expanded again after each reply so students show
                            // without tapping the class.
                            for (int i = 0; i < adapter.getGroupCount(); i++) {
                                eLvClassCard.expandGroup(i);
                            }
                        }
                    });
                }

                @Override
                public void onFailure(String errorMsg) {
                    InterActionManager.shortT(errorMsg);
                }
            });
        }
        // Draws the empty groups right away, before any reply arrives.
        adapter.notifyDataSetChanged();
    }

    /** 组是班级，组下是无卡或有卡的学生（showHaveCard），组右侧的文字切换两者 */
    class ClassCardAdapter extends BaseExpandableListAdapter {
        @Override
        public int getGroupCount() {
            return allClazzCard.clazzInfos.size();
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            // The child count follows the group's current toggle, so flipping it changes both the
            // count and the rows.
            return students(getGroup(groupPosition)).size();
        }

        @Override
        public AllClazzCardBean.ClazzInfo getGroup(int groupPosition) {
            return allClazzCard.clazzInfos.get(groupPosition);
        }

        @Override
        public AllClazzCardBean.ClazzInfo.StudentInfo getChild(int groupPosition, int childPosition) {
            return students(getGroup(groupPosition)).get(childPosition);
        }

        List<AllClazzCardBean.ClazzInfo.StudentInfo> students(AllClazzCardBean.ClazzInfo clazz) {
            return clazz.showHaveCard ? clazz.haveCardStudentInfos : clazz.noCardStudentInfos;
        }

        @Override
        public long getGroupId(int groupPosition) {
            return groupPosition;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        @Override
        public boolean hasStableIds() {
            // Ids are positions, which do not stay fixed when a group's list is swapped or
            // refilled.
            return false;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.item_class_card_group, parent, false);
            }
            final AllClazzCardBean.ClazzInfo clazz = getGroup(groupPosition);
            ((TextView) convertView.findViewById(R.id.tv_class_card_name)).setText(getString(R.string.class_card_clazz, clazz.clazzName, clazz.studentCount));
            TextView tvSwitch = (TextView) convertView.findViewById(R.id.tv_class_card_switch);
            // The label gives the size of the list currently shown, either with-card or
            // without-card.
            tvSwitch.setText(clazz.showHaveCard ? getString(R.string.class_card_have, clazz.haveCardStudentInfos.size())
                    : getString(R.string.class_card_none, clazz.noCardStudentInfos.size()));
            // Group views are reused, so the listener is replaced on each bind to capture the
            // class now shown.
            tvSwitch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Flipping the flag switches which list getChildrenCount and getChild use, and
                    // the redraw applies it.
                    clazz.showHaveCard = !clazz.showHaveCard;
                    notifyDataSetChanged();
                }
            });
            return convertView;
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            if (convertView == null) {
                // Uses the platform two-line row: the name on top and the card quantity below.
                convertView = getLayoutInflater().inflate(android.R.layout.simple_list_item_2, parent, false);
            }
            AllClazzCardBean.ClazzInfo.StudentInfo student = getChild(groupPosition, childPosition);
            ((TextView) convertView.findViewById(android.R.id.text1)).setText(student.studentName);
            ((TextView) convertView.findViewById(android.R.id.text2)).setText(getString(R.string.class_card_quantity, student.cardQuantity));
            return convertView;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }
    }
}
