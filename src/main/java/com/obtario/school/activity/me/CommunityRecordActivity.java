package com.obtario.school.activity.me;

import com.obtario.school.common.BaseActivity;

public class CommunityRecordActivity extends BaseActivity {
}
