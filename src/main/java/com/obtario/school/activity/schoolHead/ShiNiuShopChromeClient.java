/*
 * Mirrors the shop page's load progress in the activity's pg1 bar, hiding it at 100 and otherwise
 * showing it with the current value, so a load reporting 40 shows the bar at 40.
 */
package com.obtario.school.activity.schoolHead;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class ShiNiuShopChromeClient extends WebChromeClient {
    final ShiNiuShop shop;

    ShiNiuShopChromeClient(ShiNiuShop shop) {
        this.shop = shop;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        if (newProgress == 100) {
            shop.pg1.setVisibility(View.GONE);//加载完网页进度条消失
        } else {
            shop.pg1.setVisibility(View.VISIBLE);//开始加载网页时显示进度条
            shop.pg1.setProgress(newProgress);//设置进度值
        }
    }
}
