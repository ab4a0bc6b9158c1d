/*
 * Shows the RecipesActivity offline page under its own title.
 */
package com.obtario.school.activity.schoolHead;

/**
 * 无网络时的健康信息页，见 RecipesActivity
 */
public class HealthActivity extends RecipesActivity {

    @Override
    protected String pageTitle() {
        return "健康信息";
    }
}
