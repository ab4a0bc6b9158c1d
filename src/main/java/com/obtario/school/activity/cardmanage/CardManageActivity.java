package com.obtario.school.activity.cardmanage;

import com.obtario.school.common.BaseActivity;

public class CardManageActivity extends BaseActivity {
}
