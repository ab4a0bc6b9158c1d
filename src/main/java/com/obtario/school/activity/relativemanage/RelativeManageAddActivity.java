package com.obtario.school.activity.relativemanage;

import com.obtario.school.common.BaseActivity;

public class RelativeManageAddActivity extends BaseActivity {
}
