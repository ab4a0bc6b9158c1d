package com.obtario.school.activity.askforleave;

import com.obtario.school.common.BaseActivity;

public class LeaveDetailActivity extends BaseActivity {
}
