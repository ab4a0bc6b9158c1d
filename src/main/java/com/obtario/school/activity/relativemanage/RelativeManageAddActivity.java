/*
 * Form for adding a relative to the current student. The relation is chosen in RelativeShipShow
 * and shown in tvMember. The photo is picked from the gallery; its content URI is kept in headimg
 * and shown cropped to a circle. addRelative posts the name, phone, headimg, relation text and
 * student id, and finishes on success. RelativeManageActivity then reloads when it resumes.
 */
package com.obtario.school.activity.relativemanage;

import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.obtario.school.R;
import com.obtario.school.activity.my.Configs;
import com.obtario.school.common.UiCallBack;
import com.obtario.school.common.BaseActivity;
import com.obtario.school.module.RelativeModule;
import com.obtario.school.ui.CustomToolbar;
import com.obtario.school.utils.MyGlideCircleTrans;
import com.obtario.school.utils.PrefUtils;

import butterknife.ButterKnife;

/**
 * 添加亲属：姓名、手机号、头像、关系（在 RelativeShipShow 中选择）
 */
public class RelativeManageAddActivity extends BaseActivity {
    /**
     * Identifies the RelativeShipShow result; the gallery uses the code from Configs.
     */
    static final int REQUEST_RELATIVE = 4;

    CustomToolbar toolbar;
    TextView tvMember;
    EditText etRelativeName;
    EditText etRelativePhone;
    ImageView ivAddRelativeHeader;
    Button btnSureAdd;

    /**
     * Empty until a photo is picked, and sent empty if none was picked.
     */
    String headimg = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_relative_manage_add);
        ButterKnife.bind(this);
        toolbar.setNavigationOnClickListener(new RelativeManageAddBackClickListener(this));
    }

    void onClick() {
        startActivityForResult(new Intent(this, RelativeShipShow.class), REQUEST_RELATIVE);
    }

    void onUpLoadPhoto() {
        startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI),
                Configs.SystemPicture.PHOTO_REQUEST_GALLERY);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or empty result changes nothing.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == REQUEST_RELATIVE) {
            tvMember.setText(data.getStringExtra(RelativeShipShow.EXTRA_MEMBER));
        } else if (requestCode == Configs.SystemPicture.PHOTO_REQUEST_GALLERY) {
            // Keeps the picked content URI as a string; this string is what addRelative sends.
            headimg = data.getData().toString();
            Glide.with(this).load(headimg).transform(new MyGlideCircleTrans(this))
                    .placeholder(R.drawable.ic_default_head).error(R.drawable.ic_default_head).into(ivAddRelativeHeader);
        }
    }

    void addRelative() {
        // Values are sent as typed, with no trimming or checks here; the relation is whatever
        // tvMember shows.
        RelativeModule.getInstance().postAddRelative(etRelativeName.getText().toString(), etRelativePhone.getText().toString(),
                headimg, tvMember.getText().toString(), PrefUtils.getCurStudentId(), new UiCallBack(this) {
                    @Override
                    public void success(Object result) {
                        finish();
                    }
                });
    }
}
