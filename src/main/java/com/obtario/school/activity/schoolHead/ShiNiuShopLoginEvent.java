/*
 * Answers the SDK's login request from the shop page: when isLogin is true it picks the user's
 * account id and asks ContactModule to log in to the shop, handing the reply to
 * ShiNiuShopLoginCallback; when it is false nothing happens.
 */
package com.obtario.school.activity.schoolHead;

import android.content.Context;

import com.obtario.school.module.ContactModule;
import com.obtario.school.utils.PrefUtils;
import com.youzan.androidsdk.event.AbsAuthEvent;

class ShiNiuShopLoginEvent extends AbsAuthEvent {
    final ShiNiuShop shop;
    ShiNiuShopLoginEvent(ShiNiuShop shop) {
        this.shop=shop;
    }
    @Override
    public void call(Context context, boolean isLogin) {
        if(isLogin){
            String account = "";
            // A user type of exactly "parent" uses the parent id, and every other type, null
            // included, falls back to the staff id.
            if ("parent".equals(PrefUtils.getType())) {//家长
                account = PrefUtils.getParentId();
            } else {
                account = PrefUtils.getStaffId();
            }
            ContactModule.getInstance().loginYouZan(account, new ShiNiuShopLoginCallback(this));
        }
    }
}
