/*
 * Handles the back button of ShiNiuShop: it steps back through youzanview's page history while
 * there is one, otherwise it finishes the activity, and the whole click is wrapped in
 * NBSEventTraceEngine enter and exit calls.
 */
package com.obtario.school.activity.schoolHead;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class ShiNiuShopBackClickListener implements View.OnClickListener {
    final ShiNiuShop shop;

    ShiNiuShopBackClickListener(ShiNiuShop shop) {
        this.shop = shop;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        if (shop.youzanview.canGoBack()) {
            shop.youzanview.pageGoBack();
        } else {
            shop.finish();
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}
