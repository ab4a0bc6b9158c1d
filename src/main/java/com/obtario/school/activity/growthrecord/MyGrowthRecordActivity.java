package com.obtario.school.activity.growthrecord;

import com.obtario.school.common.BaseActivity;

public class MyGrowthRecordActivity extends BaseActivity {
}
