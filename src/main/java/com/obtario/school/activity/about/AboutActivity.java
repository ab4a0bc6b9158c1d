package com.obtario.school.activity.about;

import com.obtario.school.common.BaseActivity;

public class AboutActivity extends BaseActivity {
}
