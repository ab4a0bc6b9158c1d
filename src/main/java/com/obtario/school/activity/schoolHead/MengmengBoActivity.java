/*
 * Shows the RecipesActivity offline page under its own title.
 */
package com.obtario.school.activity.schoolHead;

/**
 * 无网络时的萌萌播页，见 RecipesActivity
 */
public class MengmengBoActivity extends RecipesActivity {

    @Override
    protected String pageTitle() {
        return "萌萌播";
    }
}
