/*
 * Edits the current student's hobby. The field starts from the local student record, and submit
 * sends the text to the server, then writes it to the database and closes only on success.
 */
package com.obtario.school.activity.mybaby;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.obtario.school.R;
import com.obtario.school.common.UiCallBack;
import com.obtario.school.common.BaseActivity;
import com.obtario.school.module.MyBabyInfoModel;
import com.obtario.school.ui.CustomToolbar;
import com.obtario.school.utils.DbUtil;
import com.obtario.school.utils.PrefUtils;

import butterknife.ButterKnife;

/**
 * 编辑孩子的爱好
 */
public class BabyHobby extends BaseActivity {
    EditText etBabyHobby;
    Button btnSubmitFeature;
    CustomToolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_baby_hobby);
        ButterKnife.bind(this);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        etBabyHobby.setText(DbUtil.getStudentInfo(PrefUtils.getCurStudentId()).getHobby());
    }

    void submit() {
        final String hobby = etBabyHobby.getText().toString();
        // Captured before the request, so the callback updates the same student the request was
        // made for.
        final String studentId = PrefUtils.getCurStudentId();
        MyBabyInfoModel.getInstance().patchStudentHobby(studentId, hobby, new UiCallBack(this) {
            @Override
            public void success(Object result) {
                // MyBaByInfo rereads the database in onResume, so the new hobby appears when this
                // screen closes.
                DbUtil.updateBabyHobby(studentId, hobby);
                finish();
            }
        });
    }
}
