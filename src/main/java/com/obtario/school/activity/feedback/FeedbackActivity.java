package com.obtario.school.activity.feedback;

import com.obtario.school.common.BaseActivity;

public class FeedbackActivity extends BaseActivity {
}
