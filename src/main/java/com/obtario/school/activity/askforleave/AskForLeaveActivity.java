/*
 * Collects a leave request on one screen and posts it through AskForLeaveModule. The type, start
 * and end fields are TextViews filled only by dialogs, and clazz holds the chosen class,
 * preselected in onCreate from the current class id. submit checks that the three fields and a
 * class are set, disables the toolbar button, and sends either a parent request with the class
 * row's student id or a staff request with the stored staff id. Success finishes with RESULT_OK;
 * failure shows the message and enables the button again.
 */
package com.obtario.school.activity.askforleave;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import com.obtario.school.R;
import com.obtario.school.common.BaseActivity;
import com.obtario.school.dao.user.ClazzInfo;
import com.obtario.school.module.AskForLeaveModule;
import com.obtario.school.module.ICallBack;
import com.obtario.school.ui.CustomToolbar;
import com.obtario.school.utils.DbUtil;
import com.obtario.school.utils.InterActionManager;
import com.obtario.school.utils.PrefUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import butterknife.ButterKnife;

/**
 * 请假申请：类型、起止时间、班级和事由。家长为所选班级的孩子请假，教职工为自己请假；
 * 提交成功后以 RESULT_OK 返回
 */
public class AskForLeaveActivity extends BaseActivity {
    CustomToolbar mToolbar;
    EditText etContent;
    TextView tvLeaveType;
    TextView tvLeaveTimeStart;
    TextView tvLeaveTimeEnd;
    TextView tvClassName;
    FrameLayout flLeaveType;
    FrameLayout flLeaveTimeStart;
    FrameLayout flLeaveTimeEnd;
    FrameLayout rlClass;

    /** The chosen class; for a parent its row also names the child (the parent's classes are the children's). */
    private ClazzInfo clazz;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ask_for_leave);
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
                submit();
            }
        });
        // Preselects the class whose id equals the current class id; with no match clazz stays
        // null until the user picks one, and submit refuses until then.
        for (ClazzInfo info : DbUtil.getClazz()) {
            if (info.getClazzId().equals(PrefUtils.getCurClazzId())) {
                selectClass(info);
                break;
            }
        }
    }

    void onSelectLeaveType(View view) {
        // The chosen entry's text itself becomes the leave type sent on submit.
        final String[] types = getResources().getStringArray(R.array.leave_types);
        new AlertDialog.Builder(this).setItems(types, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                tvLeaveType.setText(types[which]);
            }
        }).show();
    }

    void selectStartTime(View view) {
        pickTime(tvLeaveTimeStart);
    }

    void selectEndTime(View view) {
        pickTime(tvLeaveTimeEnd);
    }

    void onSelectClass(View view) {
        // Names are built in list order, so the dialog index which maps straight back to
        // classes.get(which).
        final List<ClazzInfo> classes = DbUtil.getClazz();
        String[] names = new String[classes.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = classes.get(i).getName();
        }
        new AlertDialog.Builder(this).setItems(names, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                selectClass(classes.get(which));
            }
        }).show();
    }

    private void selectClass(ClazzInfo info) {
        clazz = info;
        tvClassName.setText(info.getName());
    }

    /** A date, then a time of that day, shown as "yyyy-MM-dd HH:mm". */
    private void pickTime(final TextView field) {
        // Starts from now, so both dialogs open at the current date and time.
        final Calendar calendar = Calendar.getInstance();
        new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                // DatePicker months are 0-based like Calendar's, so they go in unchanged; the
                // current hour and minute stay until the time dialog replaces them.
                calendar.set(year, month, day);
                new TimePickerDialog(AskForLeaveActivity.this, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker timePicker, int hour, int minute) {
                        calendar.set(Calendar.HOUR_OF_DAY, hour);
                        calendar.set(Calendar.MINUTE, minute);
                        // Leftover seconds are dropped by the pattern; e.g. picking 14 and 5 in
                        // the 24-hour dialog gives the time part 14:05. The fixed locale keeps the
                        // text independent of device settings.
                        field.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(calendar.getTime()));
                    }
                }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true).show();
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    private void submit() {
        String type = tvLeaveType.getText().toString();
        String start = tvLeaveTimeStart.getText().toString();
        String end = tvLeaveTimeEnd.getText().toString();
        // The reason text is optional; type, both times and a class are required, otherwise a
        // toast appears and no request is sent.
        if (type.isEmpty() || start.isEmpty() || end.isEmpty() || clazz == null) {
            InterActionManager.shortT(getString(R.string.leave_fill_all));
            return;
        }
        // Disabled before sending so a second tap cannot post twice; only onFailure enables it
        // again, since success finishes the screen.
        mToolbar.getCustomButton().setEnabled(false);
        // The request takes a list of class ids; here it always holds just the chosen class.
        List<String> classIds = Collections.singletonList(clazz.getClazzId());
        String message = etContent.getText().toString();
        ICallBack callBack = new ICallBack() {
            @Override
            public void onSuccess(String msg, Object result) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        setResult(RESULT_OK);
                        finish();
                    }
                });
            }

            @Override
            public void onFailure(String errorMsg) {
                InterActionManager.shortT(errorMsg);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mToolbar.getCustomButton().setEnabled(true);
                    }
                });
            }
        };
        // The user type decides who is on leave: a parent asks for the child of the chosen class
        // row, and any other user asks for their own staff id.
        if (PrefUtils.TYPE_PARENT.equals(PrefUtils.getType())) {
            AskForLeaveModule.getInstance().postLeaveRequestAsParent(PrefUtils.getSchoolId(), clazz.getStudentId(),
                    classIds, message, type, start, end, callBack);
        } else {
            AskForLeaveModule.getInstance().postLeaveRequestAsStaff(PrefUtils.getSchoolId(), PrefUtils.getStaffId(),
                    classIds, message, type, start, end, callBack);
        }
    }
}
