package com.obtario.school.activity.setting;

import com.obtario.school.common.BaseActivity;

public class ChangeLanguageAct extends BaseActivity {
}
