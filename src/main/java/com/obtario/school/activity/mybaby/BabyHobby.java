package com.obtario.school.activity.mybaby;

import com.obtario.school.common.BaseActivity;

public class BabyHobby extends BaseActivity {
}
