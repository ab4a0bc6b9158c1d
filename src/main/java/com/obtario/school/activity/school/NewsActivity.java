package com.obtario.school.activity.school;

import com.obtario.school.common.BaseActivity;

public class NewsActivity extends BaseActivity {}
