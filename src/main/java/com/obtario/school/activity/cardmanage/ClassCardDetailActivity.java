package com.obtario.school.activity.cardmanage;

import com.obtario.school.common.BaseActivity;

public class ClassCardDetailActivity extends BaseActivity {
}
