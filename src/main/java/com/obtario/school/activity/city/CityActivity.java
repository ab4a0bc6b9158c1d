package com.obtario.school.activity.city;

import com.obtario.school.common.BaseActivity;

public class CityActivity extends BaseActivity {
}
