package com.obtario.school.activity.notice;

import com.obtario.school.common.BaseActivity;

public class PostNoticeActivity extends BaseActivity {
}
