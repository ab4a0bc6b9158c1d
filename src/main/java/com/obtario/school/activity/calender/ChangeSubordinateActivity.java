/*
 * Lets the user pick a new attendance status for one student or staff member in one time period of
 * one day. Everything it needs arrives as String extras from the launching screen. onCreate shows
 * the current name, photo and status, and wires the change icon to a dialog of status names. The
 * chosen index goes to changeStatus, which sends the matching code to the student or staff
 * endpoint of CalendarModule. Only on success does it show the new name, set RESULT_OK and close.
 */
package com.obtario.school.activity.calender;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.obtario.school.R;
import com.obtario.school.common.BaseActivity;
import com.obtario.school.common.MyApplication;
import com.obtario.school.module.CalendarModule;
import com.obtario.school.module.ICallBack;
import com.obtario.school.ui.CustomToolbar;
import com.obtario.school.utils.InterActionManager;
import com.obtario.school.utils.MyGlideCircleTrans;

import butterknife.ButterKnife;

/**
 * 修改一个学生或员工某天某时段的考勤状态，成功后返回 RESULT_OK 让日历刷新
 */
public class ChangeSubordinateActivity extends BaseActivity {
    /**
     * Intent extra keys, all read with getStringExtra, so a launcher must put each one as a
     * String.
     */
    static final String EXTRA_ID = "id";
    /** "student" 或 "staff" */
    static final String EXTRA_TYPE = "type";
    static final String EXTRA_NAME = "name";
    static final String EXTRA_PHOTO = "photo";
    static final String EXTRA_STATUS = "status";
    static final String EXTRA_DATE = "date";
    static final String EXTRA_TIME_ID = "attendanceTimeId";
    static final String EXTRA_CLAZZ_ID = "clazzId";

    /**
     * Filled by ButterKnife.bind in onCreate and null until then.
     */
    ImageView ivHead;
    TextView tvName;
    TextView tvStatus;
    ImageView ivChangeStatus;
    CustomToolbar toolbar;

    /**
     * Status names from R.array.calendar_status, read with the same index as
     * CalendarActivity.STATUS_CODES.
     */
    String[] statusNames;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_subordinate);
        ButterKnife.bind(this);
        toolbar.setNavigationOnClickListener(new ChangeSubordinateBackListener(this));
        statusNames = getResources().getStringArray(R.array.calendar_status);
        tvName.setText(getIntent().getStringExtra(EXTRA_NAME));
        // Assumes the status extra is one of STATUS_CODES and that the names array has the same
        // order: the code's position in that list picks the name at the same position.
        tvStatus.setText(statusNames[CalendarActivity.STATUS_CODES.indexOf(getIntent().getStringExtra(EXTRA_STATUS))]);
        // The default head image shows while the photo loads and again if it fails.
        Glide.with(MyApplication.context).load(getIntent().getStringExtra(EXTRA_PHOTO)).transform(new MyGlideCircleTrans(this))
                .dontAnimate().placeholder(R.drawable.ic_default_head).error(R.drawable.ic_default_head).into(ivHead);
        ivChangeStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog lists statusNames, so the tapped index `which` is also the index into
                // STATUS_CODES used by changeStatus.
                new AlertDialog.Builder(ChangeSubordinateActivity.this).setItems(statusNames, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        changeStatus(which);
                    }
                }).show();
            }
        });
    }

    /** 该时段的各次考勤都改成所选状态 */
    void changeStatus(final int which) {
        String code = CalendarActivity.STATUS_CODES.get(which);
        // Repeats the code once per entry as a JSON-style string array, so a chosen code c becomes
        // ["c","c"].
        String codeList = "[\"" + code + "\",\"" + code + "\"]";
        String id = getIntent().getStringExtra(EXTRA_ID);
        String date = getIntent().getStringExtra(EXTRA_DATE);
        String timeId = getIntent().getStringExtra(EXTRA_TIME_ID);
        ICallBack callBack = new ICallBack() {
            @Override
            public void onSuccess(String message, Object result) {
                InterActionManager.shortT(message);
                // The view change, result and finish are posted with runOnUiThread so they run on
                // the main thread, whatever thread delivers the callback.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        tvStatus.setText(statusNames[which]);
                        setResult(RESULT_OK);
                        finish();
                    }
                });
            }

            @Override
            public void onFailure(String errorMsg) {
                // A null or empty error falls back to the calendar_failed text. The screen stays
                // open so another status can be tried.
                InterActionManager.shortT(TextUtils.isEmpty(errorMsg) ? getString(R.string.calendar_failed) : errorMsg);
            }
        };
        // Any type other than exactly "student", including a missing extra, goes to the staff
        // endpoint. Only the student call sends the class id.
        if ("student".equals(getIntent().getStringExtra(EXTRA_TYPE))) {
            CalendarModule.getInstance().updateStudentSubordinate(getIntent().getStringExtra(EXTRA_CLAZZ_ID), id, date, timeId, codeList, callBack);
        } else {
            CalendarModule.getInstance().updateStaffSubordinate(id, date, timeId, codeList, callBack);
        }
    }
}
