package com.obtario.school.activity.login;

import com.obtario.school.common.BaseActivity;

public class CheckVerifyBindPhoneActivity extends BaseActivity {
}
