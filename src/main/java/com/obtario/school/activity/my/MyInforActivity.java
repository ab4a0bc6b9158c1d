/*
 * Shows the current user's profile as either a parent or a staff member, depending on the account
 * type in preferences, and hides the other role's rows. Parent details come from a server request;
 * staff details come from the local database. Changing the avatar picks an image from the gallery,
 * and changing the relationship opens RelativeShipShow. Both results arrive in onActivityResult,
 * which sends the change to the server and updates the screen only on success. onResume refreshes
 * the city and, for parents, the name from local storage.
 */
package com.obtario.school.activity.my;

import com.obtario.school.common.UiCallBack;
import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.obtario.school.R;
import com.obtario.school.activity.city.CityActivity;
import com.obtario.school.activity.relativemanage.RelativeShipShow;
import com.obtario.school.common.BaseActivity;
import com.obtario.school.dao.user.SchoolInfo;
import com.obtario.school.dao.user.StaffInfo;
import com.obtario.school.jbean.JParentInfoBean;
import com.obtario.school.module.MeModel;
import com.obtario.school.ui.CustomToolbar;
import com.obtario.school.utils.DbUtil;
import com.obtario.school.utils.MyGlideCircleTrans;
import com.obtario.school.utils.PrefUtils;

import butterknife.ButterKnife;

/**
 * 个人信息：家长（姓名、手机号、与孩子关系、地区）或教职工（姓名、手机号、单位、职务、地区），可换头像
 */
public class MyInforActivity extends BaseActivity {
    /**
     * Tells the relationship result apart from the gallery result in onActivityResult, so it must
     * differ from PHOTO_REQUEST_GALLERY.
     */
    static final int REQUEST_RELATIVE = 4;

    ImageView ivMyInfoHeader;
    TextView tvUserRole;
    CustomToolbar toolbar;
    Button btChangePhoto;
    RelativeLayout rlRoot;
    TextView tvParentPhone;
    TextView tvStaffPhone;
    TextView tvUsername;
    TextView tvMyinfoRelative;
    LinearLayout llParentPhone;
    RelativeLayout rlStaffPhone;
    TextView tvParentName;
    RelativeLayout rlParentName;
    TextView tvTeacherUsername;
    RelativeLayout rlStaffName;
    RelativeLayout rlParentRelative;
    TextView tvStaffDepartment;
    RelativeLayout rlStaffDepartment;
    TextView tvMyinfoLocation;
    TextView tvCity;
    RelativeLayout rlMyinfoLocation;
    TextView staffPosition;
    RelativeLayout rlMyinfoUnit;

    /**
     * Set in onCreate and read later to choose which rows, database records and server calls
     * apply.
     */
    boolean isParent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_infor);
        ButterKnife.bind(this);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Any type other than TYPE_PARENT is treated as staff.
        isParent = PrefUtils.TYPE_PARENT.equals(PrefUtils.getType());
        View[] hidden = isParent ? new View[]{rlStaffName, rlStaffPhone, rlStaffDepartment, rlMyinfoUnit}
                : new View[]{rlParentName, llParentPhone, rlParentRelative};
        for (View row : hidden) {
            row.setVisibility(View.GONE);
        }
        if (isParent) {
            MeModel.getInstance().requestForMeInfo(PrefUtils.getUid(), new UiCallBack(this) {
                @Override
                public void success(Object result) {
                    JParentInfoBean parent = (JParentInfoBean) result;
                    showName(parent.data.attributes.name);
                    tvParentPhone.setText(parent.data.attributes.phone);
                    showHeader(parent.data.attributes.headimg);
                    // Only kinship entries for the current student set the relation. If several
                    // match, the last one wins; if none match, the relation rows keep their layout
                    // text.
                    for (JParentInfoBean.IncludedBean included : parent.included) {
                        if ("kinship".equals(included.type) && PrefUtils.getCurStudentId().equals(included.attributes.student_id)) {
                            showRelation(included.attributes.relation);
                        }
                    }
                }
            });
        } else {
            StaffInfo staff = DbUtil.getStaffInfo();
            tvUsername.setText(staff.getName());
            tvTeacherUsername.setText(staff.getName());
            tvStaffPhone.setText(staff.getPhone());
            SchoolInfo school = DbUtil.getSchoolInfo(staff.getSchoolId());
            // A missing school record shows an empty department.
            tvStaffDepartment.setText(school == null ? "" : school.getName());
            // Staff role label is principal for the principal authority and teacher otherwise; the
            // position row copies the same text.
            tvUserRole.setText(PrefUtils.AUTHORITY_PRINCIPAL.equals(PrefUtils.getAuthority()) ? R.string.my_info_principal : R.string.my_info_teacher);
            staffPosition.setText(tvUserRole.getText());
            showHeader(staff.getHeadImg());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // ChangeName and CityActivity save to the database and preferences
        tvCity.setText(PrefUtils.getRegionName());
        // This runs after onCreate has started the parent request, so the stored name shows first
        // and the server's name replaces it when the reply arrives.
        if (isParent) {
            showName(DbUtil.getParentInfo().getName());
        }
    }

    private void showName(String name) {
        tvUsername.setText(name);
        tvParentName.setText(name);
    }

    private void showRelation(String relation) {
        tvMyinfoRelative.setText(relation);
        // For parents, the relation also serves as the role label.
        tvUserRole.setText(relation);
    }

    /**
     * Draws the avatar cropped by MyGlideCircleTrans, showing the default head while loading and
     * on error.
     */
    private void showHeader(String headimg) {
        Glide.with(this).load(headimg).transform(new MyGlideCircleTrans(this))
                .placeholder(R.drawable.ic_default_head).error(R.drawable.ic_default_head).into(ivMyInfoHeader);
    }

    /**
     * Opens the gallery picker; the View parameter lets this method serve as a click handler.
     */
    void changePhoto(View view) {
        startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI),
                Configs.SystemPicture.PHOTO_REQUEST_GALLERY);
    }

    void changeName() {
        startActivity(new Intent(this, ChangeName.class));
    }

    void showRelative() {
        startActivityForResult(new Intent(this, RelativeShipShow.class), REQUEST_RELATIVE);
    }

    void setArea(View view) {
        startActivity(new Intent(this, CityActivity.class));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and results without data change nothing.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == Configs.SystemPicture.PHOTO_REQUEST_GALLERY) {
            // The picked image's content URI string is the value sent to the server and stored as
            // the header.
            final String headimg = data.getData().toString();
            // One callback serves both roles: the local record and the displayed avatar change
            // only after the server accepts the header.
            UiCallBack saved = new UiCallBack(this) {
                @Override
                public void success(Object result) {
                    if (isParent) {
                        DbUtil.updateParentHeader(PrefUtils.getParentId(), headimg);
                    } else {
                        DbUtil.updateStaffHeader(PrefUtils.getStaffId(), headimg);
                    }
                    showHeader(headimg);
                }
            };
            if (isParent) {
                MeModel.getInstance().patchParentInfoHeader(PrefUtils.getParentId(), headimg, saved);
            } else {
                MeModel.getInstance().patchStaffInfoHeader(PrefUtils.getStaffId(), headimg, saved);
            }
        } else if (requestCode == REQUEST_RELATIVE) {
            // RelativeShipShow returns the chosen relation under EXTRA_MEMBER.
            final String member = data.getStringExtra(RelativeShipShow.EXTRA_MEMBER);
            // Uses the first kinship record that links this parent to the current student.
            String kinshipId = DbUtil.getPrimary(PrefUtils.getParentId(), PrefUtils.getCurStudentId()).get(0).getKinShipId();
            MeModel.getInstance().patchRelative(kinshipId, member, new UiCallBack(this) {
                @Override
                public void success(Object result) {
                    // The relation shown updates only after the server accepts it.
                    showRelation(member);
                }
            });
        }
    }
}
