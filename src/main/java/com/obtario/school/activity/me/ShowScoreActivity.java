/*
 * Shows the benefits and points page with its own layout: it binds the toolbar and views, sets the
 * back action, then loads the H5Util score address.
 */
package com.obtario.school.activity.me;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.obtario.school.R;
import com.obtario.school.common.WebPageActivity;
import com.obtario.school.ui.CustomToolbar;
import com.obtario.school.utils.H5Util;

import butterknife.ButterKnife;

/**
 * 福利和积分（家长，网页）
 */
public class ShowScoreActivity extends WebPageActivity {
    CustomToolbar toolbar;
    ImageView ibClose;
    RelativeLayout relativeLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_score);
        ButterKnife.bind(this);
        toolbar.setNavigationOnClickListener(new ShowScoreActivityBackClickListener(this));
        load(new H5Util().getScore());
    }

    /**
     * The close button ends the screen at once, whatever page the web view is on.
     */
    void click_close() {
        finish();
    }
}
