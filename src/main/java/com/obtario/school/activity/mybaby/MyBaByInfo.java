/*
 * Shows and edits details of each child linked to the parent, with one avatar page per kinship
 * record. Swiping to a page makes that child the current student in preferences and redraws the
 * screen. showInfo fills every field from the local database for the current student, which is why
 * onResume calls it. Sex, birthday and avatar changes go to the server through MyBabyInfoModel and
 * reach the database only on success. Hobby and character editing happen in BabyHobby and
 * BabyFeatureActivity.
 */
package com.obtario.school.activity.mybaby;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.obtario.school.R;
import com.obtario.school.activity.my.Configs;
import com.obtario.school.common.UiCallBack;
import com.obtario.school.common.BaseActivity;
import com.obtario.school.dao.user.ClazzInfo;
import com.obtario.school.dao.user.KinShip;
import com.obtario.school.dao.user.SchoolInfo;
import com.obtario.school.dao.user.StudentInfo;
import com.obtario.school.module.MyBabyInfoModel;
import com.obtario.school.ui.CustomToolbar;
import com.obtario.school.utils.DbUtil;
import com.obtario.school.utils.MyGlideCircleTrans;
import com.obtario.school.utils.PrefUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import butterknife.ButterKnife;

/**
 * 宝宝信息：左右滑动头像切换孩子；性别、生日、头像、爱好、性格特点
 */
public class MyBaByInfo extends BaseActivity {
    ClipViewPager touxiangViewpager;
    TextView tvMyBabyInfoCharacter;
    TextView tvMyBabyInfoHobby;
    TextView tvStudentSchool;
    TextView tvClass;
    TextView tvMyBabyInfoBirthday;
    CustomToolbar toolbar;
    RadioButton radioButtonMale;
    RadioButton radioButtonFemale;
    RadioGroup radioGroup;
    ImageView btnChangeHeader;

    /**
     * Kinship records in page order; index i matches heads.get(i) and page i.
     */
    List<KinShip> children;
    /**
     * One avatar view per child, created once; the adapter adds and removes these same instances.
     */
    final List<ImageView> heads = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_baby_info);
        ButterKnife.bind(this);
        toolbar.setNavigationOnClickListener(new MyBaByInfoFinishListener(this));
        children = DbUtil.getKinShip();
        for (KinShip child : children) {
            heads.add(new ImageView(this));
        }
        touxiangViewpager.setPageTransformer(true, new ScalePageTransformer());
        // A limit equal to the child count keeps every page attached, so avatar views are not torn
        // down while swiping.
        touxiangViewpager.setOffscreenPageLimit(children.size());
        touxiangViewpager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return heads.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page object is its own ImageView, so identity decides the match.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                container.addView(heads.get(position));
                return heads.get(position);
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        // This runs before the page listener is added, so opening on the current student's page
        // does not rewrite preferences; with no match, the pager stays on page 0.
        for (int i = 0; i < children.size(); i++) {
            if (children.get(i).getStudentId().equals(PrefUtils.getCurStudentId())) {
                touxiangViewpager.setCurrentItem(i);
            }
        }
        touxiangViewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // BabyHobby and BabyFeatureActivity read this preference, so swiping changes which
                // child they edit.
                PrefUtils.setCurStudentId(children.get(position).getStudentId());
                showInfo();
            }
        });
        View.OnClickListener sexListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The clicked button decides the value: male for radioButtonMale, female
                // otherwise.
                final String sex = v == radioButtonMale ? "male" : "female";
                // Captured at click time, so the callback updates the child the request was for,
                // even after a swipe.
                final String studentId = PrefUtils.getCurStudentId();
                MyBabyInfoModel.getInstance().patchStudentSex(studentId, sex, new UiCallBack(MyBaByInfo.this) {
                    @Override
                    public void success(Object result) {
                        DbUtil.updateBabySex(studentId, sex);
                    }
                });
            }
        };
        radioButtonMale.setOnClickListener(sexListener);
        radioButtonFemale.setOnClickListener(sexListener);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // BabyHobby and BabyFeatureActivity save to the database
        showInfo();
    }

    void showInfo() {
        StudentInfo student = DbUtil.getStudentInfo(PrefUtils.getCurStudentId());
        toolbar.setCustomTitle(student.getName());
        SchoolInfo school = DbUtil.getSchoolInfo(student.getSchoolId());
        tvStudentSchool.setText(school == null ? "" : school.getName());
        // If no class matches, tvClass keeps its previous text.
        for (ClazzInfo clazz : DbUtil.getClazz()) {
            if (clazz.getClazzId().equals(student.getClazzId())) {
                tvClass.setText(clazz.getName());
            }
        }
        tvMyBabyInfoBirthday.setText(student.getBirthday());
        tvMyBabyInfoHobby.setText(student.getHobby());
        // Stored characters are shown joined with 、.
        tvMyBabyInfoCharacter.setText(TextUtils.join("、", DbUtil.getCharacter(student.getStudentId())));
        // Any sex other than "female", including none, checks the male button.
        radioGroup.check("female".equals(student.getSex()) ? R.id.radioButton_female : R.id.radioButton_male);
        // Every child's avatar reloads, not only the current one, so neighboring pages show
        // changes too.
        for (int i = 0; i < children.size(); i++) {
            Glide.with(this).load(DbUtil.getStudentInfo(children.get(i).getStudentId()).getHeadImg())
                    .transform(new MyGlideCircleTrans(this))
                    .placeholder(R.drawable.ic_default_head).error(R.drawable.ic_default_head).into(heads.get(i));
        }
    }

    void changePhoto(View view) {
        startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI),
                Configs.SystemPicture.PHOTO_REQUEST_GALLERY);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful gallery pick that returns data is handled.
        if (requestCode == Configs.SystemPicture.PHOTO_REQUEST_GALLERY && resultCode == RESULT_OK && data != null) {
            // The content URI string of the picked image is the header value that is sent and
            // stored.
            final String headimg = data.getData().toString();
            final String studentId = PrefUtils.getCurStudentId();
            MyBabyInfoModel.getInstance().patchStudentHeader(studentId, headimg, new UiCallBack(this) {
                @Override
                public void success(Object result) {
                    DbUtil.updateBabyHeader(studentId, headimg);
                    // showInfo reloads all avatars from the database, which picks up the new one.
                    showInfo();
                }
            });
        }
    }

    void selectDate(View view) {
        // The picker opens on today's date, not on the stored birthday.
        Calendar today = Calendar.getInstance();
        new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker picker, int year, int month, int day) {
                // The picker's month is zero-based, hence month + 1. %02d pads month and day to
                // two digits, so month index 2 and day 5 give -03-05 after the year.
                final String birthday = String.format(Locale.CHINA, "%d-%02d-%02d", year, month + 1, day);
                final String studentId = PrefUtils.getCurStudentId();
                MyBabyInfoModel.getInstance().patchStudentBirthday(studentId, birthday, new UiCallBack(MyBaByInfo.this) {
                    @Override
                    public void success(Object result) {
                        DbUtil.updateBabyBirthday(studentId, birthday);
                        tvMyBabyInfoBirthday.setText(birthday);
                    }
                });
            }
        }, today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH)).show();
    }

    void showHobby() {
        startActivity(new Intent(this, BabyHobby.class));
    }

    /**
     * The View parameter lets this method act as a click handler; the new screen edits the current
     * student from preferences.
     */
    void showBabyFeature(View view) {
        startActivity(new Intent(this, BabyFeatureActivity.class));
    }
}
