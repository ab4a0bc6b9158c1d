package com.obtario.school.activity;

import com.obtario.school.common.BaseActivity;

public class VideoRecorderActivity extends BaseActivity {
    public static void deleteTempFile() {
    }
}
