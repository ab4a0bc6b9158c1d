package com.obtario.school.activity.cardmanage;

import com.obtario.school.common.BaseActivity;

public class ClassCardActivity extends BaseActivity {
}
