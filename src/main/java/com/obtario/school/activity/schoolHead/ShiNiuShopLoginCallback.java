/*
 * Receives the result of the shop login request started by ShiNiuShopLoginEvent. On success it
 * reads cookie_key, cookie_value and access_token from the nested data object into a YouzanToken
 * and syncs that token with the SDK against the shop activity; on failure it passes the error text
 * to InterActionManager.shortT.
 */
package com.obtario.school.activity.schoolHead;

import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.obtario.school.module.YZCallback;
import com.obtario.school.utils.InterActionManager;
import com.youzan.androidsdk.YouzanSDK;
import com.youzan.androidsdk.YouzanToken;

import org.json.JSONException;
import org.json.JSONObject;

class ShiNiuShopLoginCallback implements YZCallback {
    final ShiNiuShopLoginEvent loginEvent;

    ShiNiuShopLoginCallback(ShiNiuShopLoginEvent loginEvent) {
        this.loginEvent = loginEvent;
    }

    @Override
    public void onSuccess(String accessToken, String data) {
        // With null data nothing is synced, and a missing key or bad JSON jumps to the catch,
        // which prints the trace and also skips the sync.
        if (data != null) {
            try {
                JSONObject dataj = NBSJSONObjectInstrumentation.init(data).getJSONObject("data");
                String cookieValue = dataj.getString("cookie_value");
                String cookieKey = dataj.getString("cookie_key");
                String access_token = dataj.getString("access_token");
                YouzanToken token = new YouzanToken();
                token.setAccessToken(access_token);
                token.setCookieKey(cookieKey);
                token.setCookieValue(cookieValue);
                YouzanSDK.sync(loginEvent.shop, token);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        System.out.println("RRRR");
    }

    @Override
    public void onFailure(String error) {
        InterActionManager.shortT(error);
    }
}
