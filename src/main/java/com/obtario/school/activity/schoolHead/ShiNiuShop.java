/*
 * Loads the address passed as the "SHOP_URL" extra in a YouzanBrowser. The back button, the chrome
 * client and two subscribed events are each handled by a helper object that is given this
 * activity. closewebview simply finishes the activity.
 */
package com.obtario.school.activity.schoolHead;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import com.obtario.school.R;
import com.obtario.school.common.BaseActivity;
import com.obtario.school.ui.CustomToolbar;
import com.youzan.androidsdk.basic.YouzanBrowser;

import butterknife.ButterKnife;

/**
 * 有赞商城：打开 SHOP_URL，商城要求登录时用当前用户登录有赞，标题跟随网页
 */
public class ShiNiuShop extends BaseActivity {
    YouzanBrowser youzanview;
    ProgressBar pg1;
    CustomToolbar toolbar;
    ImageButton ibclose;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shi_niu_shop);
        ButterKnife.bind(this);
        toolbar.setNavigationOnClickListener(new ShiNiuShopBackClickListener(this));
        youzanview.setWebChromeClient(new ShiNiuShopChromeClient(this));
        youzanview.subscribe(new ShiNiuShopLoginEvent(this));
        youzanview.subscribe(new ShiNiuShopTitleEvent(this));
        // Loading comes last, so the chrome client and both subscriptions are in place before the
        // first page events.
        youzanview.loadUrl(getIntent().getStringExtra("SHOP_URL"));
    }

    void closewebview(View view) {
        finish();
    }
}
