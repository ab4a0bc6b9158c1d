/*
 * Shows the current month as a grid and, for the chosen day, either one person's attendance or a
 * group's attendance counts. In the personal view (a parent's child, or staff with the first
 * option checked) each time slot becomes an expanded group of card swipes. In the group view the
 * response goes into groupAttendance, timeIndex picks the slot, and the checked status button
 * picks whose names fill the grid. Tapping a name opens ChangeSubordinateActivity, and an OK
 * result reloads. Each callback takes a sequence number, so only the newest request's result is
 * shown.
 */
package com.obtario.school.activity.calender;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SimpleExpandableListAdapter;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.obtario.school.R;
import com.obtario.school.common.BaseActivity;
import com.obtario.school.common.MyApplication;
import com.obtario.school.dao.user.ClazzInfo;
import com.obtario.school.dao.user.KinShip;
import com.obtario.school.dao.user.StaffInfo;
import com.obtario.school.dao.user.StudentInfo;
import com.obtario.school.jbean.JPersonAttendance;
import com.obtario.school.jbean.JStaffAttendance;
import com.obtario.school.module.CalendarModule;
import com.obtario.school.module.ICallBack;
import com.obtario.school.ui.ChooseKindDialog;
import com.obtario.school.ui.CustomToolbar;
import com.obtario.school.utils.DbUtil;
import com.obtario.school.utils.InterActionManager;
import com.obtario.school.utils.MyGlideCircleTrans;
import com.obtario.school.utils.PrefUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import butterknife.ButterKnife;
import it.sephiroth.android.library.widget.HListView;

/**
 * 考勤日历
 * 家长看当前孩子、员工看自己某天各时段的打卡；老师看班级学生、校长看全校教职工某天七种考勤状态的人数和人员
 */
public class CalendarActivity extends BaseActivity {
    /** 七种考勤状态的代码，与 R.array.calendar_status 一一对应 */
    static final List<String> STATUS_CODES = Arrays.asList("0001", "0002", "0003", "0004", "0005", "0006", "0007");
    /**
     * Request code for ChangeSubordinateActivity; only this code with RESULT_OK reloads the day.
     */
    static final int REQUEST_CHANGE_SUBORDINATE = 1;
    /**
     * Map keys for SimpleExpandableListAdapter: "name" goes to text1 and "value" to text2 of the
     * built-in two-line layouts.
     */
    private static final String[] KEYS = {"name", "value"};
    private static final int[] IDS = {android.R.id.text1, android.R.id.text2};

    CustomToolbar toolbar;
    GridView gvCalendar;
    GridView gvGroupSubordinates;
    LinearLayout llCalendarStaff;
    RelativeLayout rlTimeGroup;
    LinearLayout llParentPersonSubordinates;
    RadioGroup radioGroup;
    RadioButton rBtnChooseType1;
    RadioButton rBtnChooseType2;
    RadioGroup radioGroupSubordinates;
    RadioButton rBtnType1;
    RadioButton rBtnType2;
    RadioButton rBtnType3;
    RadioButton rBtnType4;
    RadioButton rBtnType5;
    RadioButton rBtnType6;
    RadioButton rBtnType7;
    ImageView ivChooseKinship;
    ImageView ivChooseClazz;
    ImageView ivCalendarHead;
    TextView tvCalendarName;
    TextView tvCalendarClazz;
    ExpandableListView eLvPersonSubordinates;
    LinearLayout llCalendarCount;
    TextView tvCount1;
    TextView tvCount2;
    TextView tvCount3;
    TextView tvCount4;
    TextView tvCount5;
    TextView tvCount6;
    TextView tvCount7;
    TextView tvCalendarGroupName;
    TextView tvCalendarGroupCount;
    TextView tvSubordinatesTime;

    boolean isParent;
    boolean isPrincipal;
    String[] statusNames;
    RadioButton[] types;
    TextView[] counts;
    /** 日历格子：前 7 格是星期，然后是月初的空格和每一天 */
    final List<String> days = new ArrayList<>();
    /**
     * Starts at now; onCreate moves it to day 1, and dayDate later moves its day field, while the
     * year and month stay those of the grid.
     */
    final Calendar month = Calendar.getInstance();
    final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    /** 选中的日期 yyyy-MM-dd */
    String date;
    /**
     * Last group response, one entry per time slot; null until a group load succeeds and again
     * after a failed one.
     */
    JStaffAttendance groupAttendance;
    /**
     * Index into groupAttendance.data of the slot shown; it is not reset on reload, so a day with
     * fewer slots leaves currentTime null and every count at 0.
     */
    int timeIndex;
    /**
     * Sequence of the newest request; each UiCallBack increments it when it is created.
     */
    int requests;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calendar);
        ButterKnife.bind(this);
        // Title built from the calendar_month pattern before month is moved to the first day.
        toolbar.setCustomTitle(new SimpleDateFormat(getString(R.string.calendar_month), Locale.CHINA).format(month.getTime()));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        isParent = PrefUtils.TYPE_PARENT.equals(PrefUtils.getType());
        isPrincipal = PrefUtils.AUTHORITY_PRINCIPAL.equals(PrefUtils.getAuthority());
        llCalendarStaff.setVisibility(isParent ? View.GONE : View.VISIBLE);
        // The second option reads "staff" for a principal and "class" for a teacher; load turns it
        // into the matching group request.
        rBtnChooseType2.setText(isPrincipal ? R.string.calendar_staffs : R.string.calendar_class);
        ivChooseKinship.setVisibility(isParent ? View.VISIBLE : View.GONE);

        statusNames = getResources().getStringArray(R.array.calendar_status);
        types = new RadioButton[]{rBtnType1, rBtnType2, rBtnType3, rBtnType4, rBtnType5, rBtnType6, rBtnType7};
        counts = new TextView[]{tvCount1, tvCount2, tvCount3, tvCount4, tvCount5, tvCount6, tvCount7};
        // Labels come from calendar_status, in the same order as STATUS_CODES and the count views.
        for (int i = 0; i < types.length; i++) {
            types[i].setText(statusNames[i]);
        }

        // Today is captured as the selected date before month is set to day 1, which would
        // otherwise make the 1st the default.
        date = dateFormat.format(month.getTime());
        days.addAll(Arrays.asList(getResources().getStringArray(R.array.calendar_weekdays)));
        month.set(Calendar.DAY_OF_MONTH, 1);
        // DAY_OF_WEEK runs from 1 (Sunday) to 7, so a month whose first falls on a Wednesday (4)
        // gets three blank cells before "1".
        for (int i = 1; i < month.get(Calendar.DAY_OF_WEEK); i++) {
            days.add("");
        }
        // getActualMaximum gives 28 to 31, so exactly the days of this month are added.
        for (int day = 1; day <= month.getActualMaximum(Calendar.DAY_OF_MONTH); day++) {
            days.add(String.valueOf(day));
        }
        gvCalendar.setAdapter(new ArrayAdapter<String>(this, R.layout.item_calendar_day, days) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView view = (TextView) super.getView(position, convertView, parent);
                // Positions 0 to 6 hold weekday labels and blank cells hold "", so only real days
                // are parsed into a date and compared with the selection.
                boolean selected = position >= 7 && !days.get(position).isEmpty() && dayDate(position).equals(date);
                view.setBackgroundResource(selected ? R.drawable.calendar_day_selected : 0);
                view.setTextColor(getResources().getColor(selected ? R.color.white : R.color.text_dark));
                return view;
            }
        });
        gvCalendar.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Taps on weekday labels and blank cells are ignored.
                if (position >= 7 && !days.get(position).isEmpty()) {
                    date = dayDate(position);
                    ((ArrayAdapter) gvCalendar.getAdapter()).notifyDataSetChanged();
                    load();
                }
            }
        });

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                load();
            }
        });
        radioGroupSubordinates.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Switching status only redraws names from the data already held; it sends no
                // request.
                showGroup();
            }
        });
        rlTimeGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (groupAttendance != null && groupAttendance.data.size() > 0) {
                    // Cycles through the day's time slots; with three slots the index goes 0, 1,
                    // 2, then back to 0.
                    timeIndex = (timeIndex + 1) % groupAttendance.data.size();
                    showTime();
                }
            }
        });
        ivChooseKinship.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showChildChosenDialog();
            }
        });
        ivChooseClazz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showClazzChosenDialog();
            }
        });
        gvGroupSubordinates.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                changeSubordinate(position);
            }
        });
        load();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CHANGE_SUBORDINATE && resultCode == RESULT_OK) {
            load();
        }
    }

    String dayDate(int position) {
        // Parses the cell label as the day number, so position must be a non-blank cell after the
        // weekday labels.
        month.set(Calendar.DAY_OF_MONTH, Integer.parseInt(days.get(position)));
        return dateFormat.format(month.getTime());
    }

    /** 按身份和选中的类型取选中日期的考勤 */
    void load() {
        // Parents always get the personal view; staff get it only while the first option is
        // checked.
        boolean mine = isParent || rBtnChooseType1.isChecked();
        llParentPersonSubordinates.setVisibility(mine ? View.VISIBLE : View.GONE);
        llCalendarCount.setVisibility(mine ? View.GONE : View.VISIBLE);
        // Only a teacher in the group view may switch class; a principal's group is the whole
        // school.
        ivChooseClazz.setVisibility(mine || isPrincipal ? View.GONE : View.VISIBLE);
        showHead(mine);
        CalendarModule module = CalendarModule.getInstance();
        if (isParent) {
            // Each branch creates a new callback, which also makes any earlier request's result
            // stale.
            module.getStudentAttendance(PrefUtils.getCurStudentId(), PrefUtils.getSchoolId(), date, new PersonCallBack());
        } else if (mine) {
            module.getStaffAttendance(PrefUtils.getStaffId(), PrefUtils.getSchoolId(), date, new PersonCallBack());
        } else if (isPrincipal) {
            module.getAllTeacherAttendance(PrefUtils.getSchoolId(), date, new GroupCallBack());
        } else {
            module.getAllStudentAttendance(PrefUtils.getCurClazzId(), date, new GroupCallBack());
        }
    }

    /** 头像、名字，以及孩子的班级、老师查看的班级或校长的学校 */
    void showHead(boolean mine) {
        String head;
        String name;
        String clazz = "";
        if (isParent) {
            StudentInfo student = DbUtil.getStudentInfo(PrefUtils.getCurStudentId());
            head = student.getHeadImg();
            name = student.getName();
            clazz = clazzName(student.getClazzId());
        } else {
            StaffInfo staff = DbUtil.getStaffInfo();
            head = staff.getHeadImg();
            name = staff.getName();
            // In the personal view staff see no class line; in the group view a principal sees the
            // school name and a teacher sees the current class.
            if (!mine) {
                clazz = isPrincipal ? DbUtil.getSchoolInfo(PrefUtils.getSchoolId()).getName() : clazzName(PrefUtils.getCurClazzId());
            }
        }
        Glide.with(MyApplication.context).load(head).transform(new MyGlideCircleTrans(this)).dontAnimate()
                .placeholder(R.drawable.ic_default_head).error(R.drawable.ic_default_head).into(ivCalendarHead);
        tvCalendarName.setText(name);
        tvCalendarClazz.setText(clazz);
    }

    String clazzName(String clazzId) {
        // Linear search of the stored classes; an unknown id gives an empty name.
        for (ClazzInfo clazzInfo : DbUtil.getClazz()) {
            if (clazzInfo.getClazzId().equals(clazzId)) {
                return clazzInfo.getName();
            }
        }
        return "";
    }

    String statusName(String code) {
        int index = STATUS_CODES.indexOf(code);
        // A status code outside the seven known ones shows as an empty label.
        return index < 0 ? "" : statusNames[index];
    }

    /** 每个时段一组，组下是该时段的刷卡记录 */
    void showPerson(JPersonAttendance attendance) {
        List<Map<String, String>> groups = new ArrayList<>();
        List<List<Map<String, String>>> children = new ArrayList<>();
        // A null result from a failed load produces an empty list, clearing the previous day's
        // slots.
        for (JPersonAttendance.DataBean time : attendance == null ? new ArrayList<JPersonAttendance.DataBean>() : attendance.data) {
            // Group line: slot name with start and end time, and the slot's status as the second
            // line.
            groups.add(line(time.attributes.time_name + "  " + time.attributes.start_time + "-" + time.attributes.end_time,
                    statusName(time.attributes.status)));
            List<Map<String, String>> swipes = new ArrayList<>();
            // Each slot's swipe references are resolved against included by both id and type; a
            // slot without references gets an empty child list.
            if (time.relationships != null && time.relationships.swipe_record != null && time.relationships.swipe_record.data != null) {
                for (JPersonAttendance.DataBean.RelationshipsBean.SwipeRecordBean.RelationshipsDataBean ref : time.relationships.swipe_record.data) {
                    for (JPersonAttendance.IncludedBean swipe : attendance.included) {
                        if (swipe.id.equals(ref.id) && swipe.type.equals(ref.type)) {
                            swipes.add(line(swipe.attributes.create_time, swipe.attributes.device_location));
                        }
                    }
                }
            }
            children.add(swipes);
        }
        eLvPersonSubordinates.setAdapter(new SimpleExpandableListAdapter(this,
                groups, android.R.layout.simple_expandable_list_item_2, KEYS, IDS,
                children, android.R.layout.simple_list_item_2, KEYS, IDS));
        // Every slot is expanded so its swipes show without a tap.
        for (int i = 0; i < groups.size(); i++) {
            eLvPersonSubordinates.expandGroup(i);
        }
    }

    static Map<String, String> line(String name, String value) {
        Map<String, String> line = new HashMap<>();
        line.put(KEYS[0], name);
        line.put(KEYS[1], value);
        return line;
    }

    /** 当前时段七种状态的人数 */
    void showTime() {
        JStaffAttendance.DataBean time = currentTime();
        tvSubordinatesTime.setText(time == null ? "" : time.attributes.attendance_time_name + "  " + time.attributes.attendance_label);
        for (int i = 0; i < counts.length; i++) {
            JStaffAttendance.DataBean.RelationshipsBean group = group(i);
            // total is shown as sent, and a status missing from the slot shows 0.
            counts[i].setText(group == null ? "0" : group.total);
        }
        showGroup();
    }

    /** 选中状态的人员 */
    void showGroup() {
        // The checked radio button's position in types is the status index; it matches
        // STATUS_CODES, statusNames and counts.
        int index = Arrays.asList(types).indexOf(findViewById(radioGroupSubordinates.getCheckedRadioButtonId()));
        JStaffAttendance.DataBean.RelationshipsBean group = group(index);
        List<String> names = new ArrayList<>();
        // Names keep the order of group.data, which changeSubordinate relies on to map a grid
        // position back to its reference.
        for (JStaffAttendance.DataBean.RelationshipsBean.RelationshipsDataBean ref : group == null
                ? new ArrayList<JStaffAttendance.DataBean.RelationshipsBean.RelationshipsDataBean>() : group.data) {
            names.add(person(ref).attributes.name);
        }
        tvCalendarGroupName.setText(statusNames[index]);
        tvCalendarGroupCount.setText(getString(R.string.calendar_people, String.valueOf(names.size())));
        gvGroupSubordinates.setAdapter(new ArrayAdapter<>(this, R.layout.item_calendar_day, names));
    }

    JStaffAttendance.DataBean currentTime() {
        // Null when nothing is loaded or timeIndex is past the current response's slots.
        if (groupAttendance == null || timeIndex >= groupAttendance.data.size()) {
            return null;
        }
        return groupAttendance.data.get(timeIndex);
    }

    JStaffAttendance.DataBean.RelationshipsBean group(int index) {
        JStaffAttendance.DataBean time = currentTime();
        if (time != null) {
            for (JStaffAttendance.DataBean.RelationshipsBean group : time.relationships) {
                // A slot's groups are matched to a status by its code in the group type.
                if (STATUS_CODES.get(index).equals(group.type)) {
                    return group;
                }
            }
        }
        return null;
    }

    JStaffAttendance.IncludedBean person(JStaffAttendance.DataBean.RelationshipsBean.RelationshipsDataBean ref) {
        // Looks a reference up in included by id and type; null when no entry matches.
        for (JStaffAttendance.IncludedBean person : groupAttendance.included) {
            if (person.id.equals(ref.id) && person.type.equals(ref.type)) {
                return person;
            }
        }
        return null;
    }

    /** 修改所点人员在当前时段的考勤 */
    void changeSubordinate(int position) {
        int index = Arrays.asList(types).indexOf(findViewById(radioGroupSubordinates.getCheckedRadioButtonId()));
        // The tapped grid position indexes group.data directly, as the names were built in that
        // order.
        JStaffAttendance.DataBean.RelationshipsBean.RelationshipsDataBean ref = group(index).data.get(position);
        JStaffAttendance.IncludedBean person = person(ref);
        Intent intent = new Intent(this, ChangeSubordinateActivity.class);
        intent.putExtra(ChangeSubordinateActivity.EXTRA_ID, ref.id);
        intent.putExtra(ChangeSubordinateActivity.EXTRA_TYPE, ref.type);
        intent.putExtra(ChangeSubordinateActivity.EXTRA_NAME, person.attributes.name);
        intent.putExtra(ChangeSubordinateActivity.EXTRA_PHOTO, person.attributes.photo);
        // The status sent is the one currently checked, and the slot id comes from the slot shown.
        intent.putExtra(ChangeSubordinateActivity.EXTRA_STATUS, STATUS_CODES.get(index));
        intent.putExtra(ChangeSubordinateActivity.EXTRA_DATE, date);
        intent.putExtra(ChangeSubordinateActivity.EXTRA_TIME_ID, currentTime().attributes.attendance_time_id);
        intent.putExtra(ChangeSubordinateActivity.EXTRA_CLAZZ_ID, PrefUtils.getCurClazzId());
        startActivityForResult(intent, REQUEST_CHANGE_SUBORDINATE);
    }

    /** 显示选择孩子的dialog，与学校页相同 */
    void showChildChosenDialog() {
        final List<KinShip> kinShip = DbUtil.getKinShip();
        final ChooseKindDialog chooseKindDialog = new ChooseKindDialog(this, R.style.NoTitleDialog, kinShip);
        chooseKindDialog.setCanceledOnTouchOutside(true);
        chooseKindDialog.show();
        HListView hlvDialog = (HListView) chooseKindDialog.findViewById(R.id.hlv_dialog);
        hlvDialog.setOnItemClickListener(new it.sephiroth.android.library.widget.AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(it.sephiroth.android.library.widget.AdapterView<?> adapterView, View view, int position, long id) {
                chooseKindDialog.dismiss();
                // Reloads only when a different child is picked; the choice is saved as the
                // current student.
                if (!PrefUtils.getCurStudentId().equals(kinShip.get(position).getStudentId())) {
                    PrefUtils.setCurStudentId(kinShip.get(position).getStudentId());
                    load();
                }
            }
        });
    }

    /** 老师切换查看的班级 */
    void showClazzChosenDialog() {
        final List<ClazzInfo> clazzList = DbUtil.getClassIdList();
        String[] names = new String[clazzList.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = clazzList.get(i).getName();
        }
        new AlertDialog.Builder(this).setTitle(R.string.calendar_choose_clazz).setItems(names, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The chosen class is saved as the current class, then the group view reloads for
                // it.
                PrefUtils.setCurClazzId(clazzList.get(which).getClazzId());
                load();
            }
        }).show();
    }

    /** 模块回调在 OkHttp 线程，界面在主线程更新，只显示最近一次请求的结果；失败显示模块的提示 */
    abstract class UiCallBack implements ICallBack {
        /**
         * Taken when the callback is created, so load's newest callback holds the highest number.
         */
        final int request = ++requests;

        abstract void show(Object result);

        @Override
        public void onSuccess(String message, final Object result) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Compared on the UI thread, where requests changes, so a result that arrives
                    // after a newer load is dropped.
                    if (request == requests) {
                        show(result);
                    }
                }
            });
        }

        @Override
        public void onFailure(String errorMsg) {
            if (!TextUtils.isEmpty(errorMsg)) {
                InterActionManager.shortT(errorMsg);
            }
            // A failure is passed on as a null result, which clears the view: showPerson shows no
            // slots and the group view shows all counts as 0.
            onSuccess(errorMsg, null);
        }
    }

    class PersonCallBack extends UiCallBack {
        @Override
        void show(Object result) {
            showPerson((JPersonAttendance) result);
        }
    }

    class GroupCallBack extends UiCallBack {
        @Override
        void show(Object result) {
            // Stored before showTime, since currentTime, group and person all read
            // groupAttendance.
            groupAttendance = (JStaffAttendance) result;
            showTime();
        }
    }
}
