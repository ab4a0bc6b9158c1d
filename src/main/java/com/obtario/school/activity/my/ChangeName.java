package com.obtario.school.activity.my;

import com.obtario.school.common.BaseActivity;

public class ChangeName extends BaseActivity {
}
