/*
 * Switches the stored user type between parent and staff through PrefUtils and marks the current
 * one. Each tap writes the type first and then redraws the marks from what PrefUtils returns, so
 * the screen shows the stored value rather than the tapped one.
 */
package com.obtario.school.activity.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.obtario.school.R;
import com.obtario.school.common.BaseActivity;
import com.obtario.school.ui.CustomToolbar;
import com.obtario.school.utils.PrefUtils;

import butterknife.ButterKnife;

/**
 * 切换身份：既是家长又是教职工的用户在两者间切换，学校页随之重新加载
 */
public class ChangeStateActivity extends BaseActivity {
    CustomToolbar ctbToolbar;
    ImageView imageViewParent;
    ImageView imageViewTeacher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_state);
        ButterKnife.bind(this);
        ctbToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        showState();
    }

    void changeToParent() {
        PrefUtils.setType(PrefUtils.TYPE_PARENT);
        showState();
    }

    void changeToStaff() {
        PrefUtils.setType(PrefUtils.TYPE_STAFF);
        showState();
    }

    private void showState() {
        // Any type other than TYPE_PARENT shows the staff mark.
        boolean parent = PrefUtils.TYPE_PARENT.equals(PrefUtils.getType());
        imageViewParent.setVisibility(parent ? View.VISIBLE : View.INVISIBLE);
        imageViewTeacher.setVisibility(parent ? View.INVISIBLE : View.VISIBLE);
    }
}
