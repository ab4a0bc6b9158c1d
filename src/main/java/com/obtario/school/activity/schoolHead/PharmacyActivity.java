/*
 * Shows the RecipesActivity offline page under its own title.
 */
package com.obtario.school.activity.schoolHead;

/**
 * 无网络时的用药提醒页，见 RecipesActivity
 */
public class PharmacyActivity extends RecipesActivity {

    @Override
    protected String pageTitle() {
        return "用药提醒";
    }
}
