package com.obtario.school.activity;

import com.obtario.school.common.BaseActivity;

public class VideoPlayerActivity extends BaseActivity {}
