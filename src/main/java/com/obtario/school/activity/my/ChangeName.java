/*
 * Edits the parent's name, starting from the name stored in the local database. saveInfo sends the
 * field's text to the server, and only after success writes it to the database and closes the
 * screen. The toolbar's custom button is wired through ChangeNameSaveListener.
 */
package com.obtario.school.activity.my;

import com.obtario.school.common.UiCallBack;
import android.os.Bundle;
import android.widget.EditText;

import com.obtario.school.R;
import com.obtario.school.common.BaseActivity;
import com.obtario.school.module.MeModel;
import com.obtario.school.ui.CustomToolbar;
import com.obtario.school.utils.DbUtil;
import com.obtario.school.utils.PrefUtils;

import butterknife.ButterKnife;

/**
 * 修改家长姓名
 */
public class ChangeName extends BaseActivity {
    CustomToolbar ctbToolbar;
    EditText etChangeName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_name);
        ButterKnife.bind(this);
        ctbToolbar.setNavigationOnClickListener(new ChangeNameFinishListener(this));
        ctbToolbar.getCustomButton().setOnClickListener(new ChangeNameSaveListener(this));
        etChangeName.setText(DbUtil.getParentInfo().getName());
    }

    void saveInfo() {
        final String name = etChangeName.getText().toString();
        MeModel.getInstance().patchParentInfo(PrefUtils.getParentId(), name, new UiCallBack(this) {
            @Override
            public void success(Object result) {
                // MyInforActivity rereads this value in onResume, so the new name shows once this
                // screen closes.
                DbUtil.updateParentName(PrefUtils.getParentId(), name);
                finish();
            }
        });
    }
}
