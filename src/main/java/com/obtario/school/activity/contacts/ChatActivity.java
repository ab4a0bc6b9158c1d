package com.obtario.school.activity.contacts;

import com.obtario.school.common.BaseActivity;

public class ChatActivity extends BaseActivity {}
