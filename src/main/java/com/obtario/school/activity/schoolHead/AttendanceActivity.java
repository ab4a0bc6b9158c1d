/*
 * Shows the RecipesActivity offline page under its own title.
 */
package com.obtario.school.activity.schoolHead;

/**
 * 无网络时的接送管理页，见 RecipesActivity
 */
public class AttendanceActivity extends RecipesActivity {

    @Override
    protected String pageTitle() {
        return "接送管理";
    }
}
