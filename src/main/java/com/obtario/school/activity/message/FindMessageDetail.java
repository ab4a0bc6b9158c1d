package com.obtario.school.activity.message;

import com.obtario.school.common.BaseActivity;

public class FindMessageDetail extends BaseActivity {
}
