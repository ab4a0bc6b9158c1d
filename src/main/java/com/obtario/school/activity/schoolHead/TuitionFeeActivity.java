/*
 * After the base onCreate has run, hands WebPageActivity.showPage the school_payment title and the
 * address from H5Util.getTuitionFee.
 */
package com.obtario.school.activity.schoolHead;

import android.os.Bundle;

import com.obtario.school.R;
import com.obtario.school.common.WebPageActivity;
import com.obtario.school.utils.H5Util;

/**
 * 缴费（网页）
 */
public class TuitionFeeActivity extends WebPageActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showPage(R.string.school_payment, new H5Util().getTuitionFee());
    }
}
