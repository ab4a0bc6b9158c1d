package com.obtario.school.activity.schoolHead;

import com.obtario.school.common.BaseActivity;

public class TuitionFeeActivity extends BaseActivity {
}
