/*
 * Tests the shop screen that the find page's script bridge opens. A test logs in, calls the
 * bridge's OpenShop with the shop URL and starts the intent that results. Page loads are simulated
 * by pushing a history entry and firing the web view client's onPageFinished. After that the
 * screen's login request should appear in the server store's youzan_logins. The SDK session is
 * logged out before each test, so a login from one test does not carry into the next.
 */
package com.obtario.school.activity.schoolHead;

import android.os.Looper;
import android.view.View;
import android.widget.ImageButton;

import com.google.gson.JsonObject;
import com.obtario.school.AppTest;
import com.obtario.school.R;
import com.obtario.school.activity.MainActivity;
import com.obtario.school.fragment.FindFragment;
import com.youzan.androidsdk.YouzanSDK;

import io.dcloud.feature.internal.sdk.SDK;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ShiNiuShopTest extends AppTest {
    static final String SHOP = "https://shop.example/v2/showcase/homepage";

    @Before
    public void loggedOutOfTheShop() {
        YouzanSDK.userLogout(RuntimeEnvironment.getApplication());
    }

    /** Logs in, opens the find tab, and the find page's script opens the shop. */
    ShiNiuShop openShop(String phone) {
        MainActivity main = loginAs(phone);
        click(main, R.id.ll_find);
        FindFragment find = main.findFragment;
        ((SDK.Bridge) shadowOf(find.webviewInstance).getJavascriptInterface("plus"))
                .exec("OpenShop", "{\"url\":\"" + SHOP + "\"}");
        return start(nextStarted(main), ShiNiuShop.class);
    }

    /** The shop's browser reaches a page. */
    static void reach(ShiNiuShop shop, String url) {
        // The history entry makes getUrl report the page, and lets back step through pages. Idling
        // the main looper runs any work the callback posted before the test asserts.
        shadowOf(shop.youzanview).pushEntryToHistory(url);
        shadowOf(shop.youzanview).getWebViewClient().onPageFinished(shop.youzanview, url);
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void back(ShiNiuShop shop) {
        // The toolbar's navigation arrow is an internal ImageButton with no id, so it is found by
        // matching its drawable against the navigation icon.
        for (int i = 0; i < shop.toolbar.getChildCount(); i++) {
            View child = shop.toolbar.getChildAt(i);
            if (child instanceof ImageButton && ((ImageButton) child).getDrawable() == shop.toolbar.getNavigationIcon()) {
                child.performClick();
            }
        }
    }

    @Test
    public void shopLogsInShowsItsTitleAndGoesBackAndCloses() {
        ShiNiuShop shop = openShop(PARENT_PHONE);
        assertEquals(SHOP, shadowOf(shop.youzanview).getLastLoadedUrl());
        shadowOf(shop.youzanview).getWebChromeClient().onProgressChanged(shop.youzanview, 60);
        assertEquals(View.VISIBLE, shop.pg1.getVisibility());
        assertEquals(60, shop.pg1.getProgress());

        reach(shop, SHOP);
        assertEquals(shop.youzanview.getTitle(), shop.toolbar.getCustomTitle().getText().toString());
        List<JsonObject> logins = server.store.all("youzan_logins");
        waitFor(() -> !logins.isEmpty());
        assertEquals("21", logins.get(0).get("open_user_id").getAsString());

        // With a second page in the history, the first back steps the browser to the shop home,
        // and only the second back, with no history left, finishes the screen.
        reach(shop, SHOP + "/goods/1");
        back(shop);
        assertEquals(SHOP, shop.youzanview.getUrl());
        assertFalse(shop.isFinishing());
        back(shop);
        assertTrue(shop.isFinishing());

        // A fresh screen from the same intent tests the close button separately from back.
        ShiNiuShop again = start(ShiNiuShop.class, shop.getIntent());
        click(again, R.id.ib_close);
        assertTrue(again.isFinishing());
    }

    @Test
    public void refusedShopLoginShowsTheMessage() {
        ShiNiuShop shop = openShop(PARENT_PHONE);
        // Removing the parent record makes the server refuse the shop login. No login row is
        // stored, a toast is shown, and the screen stays open.
        server.store.remove("parents", "21");
        reach(shop, SHOP);
        waitFor(() -> "登录有赞失败".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(server.store.all("youzan_logins").isEmpty());
        assertFalse(shop.isFinishing());
    }
}
