/*
 * Notice screen for use without a network: it reuses the RecipesActivity page and only changes the
 * title.
 */
package com.obtario.school.activity.notice;

import com.obtario.school.activity.schoolHead.RecipesActivity;

/**
 * 无网络时的通知页，见 RecipesActivity
 */
public class NoNetNoticeActivity extends RecipesActivity {

    @Override
    protected String pageTitle() {
        return "通知";
    }
}
