package com.obtario.school.activity.leave;

import com.obtario.school.common.BaseActivity;

public class LeaveInfoActivity extends BaseActivity {
}
