package com.obtario.school.activity.calender;

import com.obtario.school.common.BaseActivity;

public class CalendarActivity extends BaseActivity {
}
