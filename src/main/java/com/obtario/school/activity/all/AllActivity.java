package com.obtario.school.activity.all;

import com.obtario.school.common.BaseActivity;

public class AllActivity extends BaseActivity {
}
