/*
 * On each SDK state event, copies youzanview's current page title into the shop toolbar's custom
 * title.
 */
package com.obtario.school.activity.schoolHead;

import android.content.Context;

import com.youzan.androidsdk.event.AbsStateEvent;

class ShiNiuShopTitleEvent extends AbsStateEvent {
    final ShiNiuShop shop;

    ShiNiuShopTitleEvent(ShiNiuShop shop) {
        this.shop = shop;
    }

    @Override
    public void call(Context context) {
        shop.toolbar.setCustomTitle(shop.youzanview.getTitle());
    }
}
