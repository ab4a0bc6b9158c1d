package com.obtario.school.activity;

import com.obtario.school.common.BaseActivity;

public class ImagePickerActivity extends BaseActivity {}
