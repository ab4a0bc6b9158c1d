// Stand-in for the unserved Youzan SDK: keeps the synced shop token (YouzanBrowser sends its cookie with
// each page it loads) and clears it on logout. No Youzan sign-in service is rebuilt.
package com.youzan.androidsdk;

import android.content.Context;
import android.os.Build;
import android.webkit.CookieManager;

public final class YouzanSDK {
    private static YouzanToken token;

    private YouzanSDK() {
    }

    public static synchronized void sync(Context context, YouzanToken newToken) {
        token = newToken;
    }

    public static void userLogout(Context context) {
        synchronized (YouzanSDK.class) {
            token = null;
        }
        try {
            if (Build.VERSION.SDK_INT >= 21) {
                CookieManager.getInstance().removeAllCookies(null);
            } else {
                removeAllCookiesOld();
            }
        } catch (RuntimeException e) {
            // no WebView provider: there are no cookies to clear
        }
    }

    /** Stand-in plumbing for YouzanBrowser: true when a token has been synced. */
    public static synchronized boolean isSynced() {
        return token != null;
    }

    /** Stand-in plumbing for YouzanBrowser: sets the synced token's cookie for the URL, if any. */
    public static void applyCookie(String url) {
        YouzanToken t;
        synchronized (YouzanSDK.class) {
            t = token;
        }
        if (t == null || t.getCookieKey() == null || url == null) {
            return;
        }
        try {
            CookieManager.getInstance().setCookie(url, t.getCookieKey() + "=" + t.getCookieValue());
        } catch (RuntimeException e) {
            // no WebView provider: nothing to set
        }
    }

    @SuppressWarnings("deprecation")
    private static void removeAllCookiesOld() {
        CookieManager.getInstance().removeAllCookie();
    }
}
