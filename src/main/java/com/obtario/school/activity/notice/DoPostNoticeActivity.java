package com.obtario.school.activity.notice;

import com.obtario.school.common.BaseActivity;

public class DoPostNoticeActivity extends BaseActivity {
}
