/*
 * Tests the find tab, whose content is a web view driven by simulated page loads and by calls into
 * its "plus" script bridge. Helpers push history entries and fire onPageFinished, run bridge
 * calls, tap the toolbar's back arrow and read share dialog items. Installing a fake WeChat
 * package lets the tests read the share and pay requests the SDK starts. Each step idles the main
 * looper so posted work has run before assertions.
 */
package com.obtario.school.fragment;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.VideoView;

import com.obtario.school.AppTest;
import com.obtario.school.R;
import com.obtario.school.activity.MainActivity;
import com.obtario.school.activity.schoolHead.PlayVideoActivity;
import com.obtario.school.activity.schoolHead.ShiNiuShop;
import com.obtario.school.ui.CustomToolbar;
import com.obtario.school.ui.MMQImageFragment;

import io.dcloud.feature.internal.sdk.SDK;
import it.sephiroth.android.library.widget.HListView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

public class FindFragmentTest extends AppTest {
    /**
     * Base of the find pages; the tab's home page is this plus "find?phoid=1".
     */
    static final String SITE = "http://www.school-app.example/v3/dist/index.html#/";

    /** Logs in and opens the find tab from the bottom bar. */
    FindFragment openFindTab(MainActivity main) {
        click(main, R.id.ll_find);
        assertFalse(main.findFragment.isHidden());
        return main.findFragment;
    }

    /** The browser reaches a page: it enters the history and the page-finished callback runs. */
    static void reach(WebView web, String url) {
        // The history entry makes getUrl return the page, which finished then reports to the
        // client.
        shadowOf(web).pushEntryToHistory(url);
        finished(web);
    }

    static void finished(WebView web) {
        // Reports the web view's current URL, so it can follow a back step, where history has
        // already moved but no callback fired.
        shadowOf(web).getWebViewClient().onPageFinished(web, web.getUrl());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The page's script calls plus.exec(name, argument). */
    static void script(FindFragment find, String name, String argument) {
        ((SDK.Bridge) shadowOf(find.webviewInstance).getJavascriptInterface("plus")).exec(name, argument);
        // Idling the main looper ensures any work the bridge posted to the main thread has run.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the toolbar's back arrow, which must be shown. */
    static void back(CustomToolbar toolbar) {
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            View child = toolbar.getChildAt(i);
            // The null check comes first. Otherwise, with no arrow shown, an ImageButton without a
            // drawable would match and be clicked.
            if (toolbar.getNavigationIcon() != null && child instanceof ImageButton
                    && ((ImageButton) child).getDrawable() == toolbar.getNavigationIcon()) {
                child.performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        // Reached when no arrow is shown, so a test that expects one fails here.
        fail("no back arrow");
    }

    static String title(FindFragment find) {
        return find.ctbToolbar.getCustomTitle().getText().toString();
    }

    /** An item of the share dialog's list. */
    static View shareItem(int position) {
        HListView list = (HListView) ShadowDialog.getLatestDialog().findViewById(R.id.hlv_dialog);
        // The dialog's items are the children of the list's first child, so position indexes
        // inside that one row.
        return ((ViewGroup) list.getChildAt(0)).getChildAt(position);
    }

    /** WeChat is on the phone (signed as the SDK checks): the SDK hands its requests to it. */
    static void installWechat() throws ClassNotFoundException {
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        // The signature is the constant the SDK compares against, read by reflection from the SDK
        // class so the check passes.
        wechat.signatures = new Signature[]{new Signature((String) ReflectionHelpers.getStaticField(
                Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm"), "WX_APP_SIGNATURE"))};
        wechat.applicationInfo = new ApplicationInfo();
        wechat.applicationInfo.packageName = "com.tencent.mm";
        // The pay entry metadata lets the SDK hand pay requests to this package as well as share
        // requests.
        wechat.applicationInfo.metaData = new Bundle();
        wechat.applicationInfo.metaData.putString("com.tencent.mm.BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME",
                "com.tencent.mm.plugin.wallet_index.ui.OrderHandlerUI");
        // Once installed, the SDK's requests appear as started activities whose extras the tests
        // read.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
    }

    @Test
    public void findPageLoadsThenAnInnerPageGoesBackAndCloses() {
        MainActivity main = loginAs(PARENT_PHONE);
        FindFragment find = openFindTab(main);
        WebView web = find.webviewInstance;
        // The home page starts loading when the tab opens, and the web view stays invisible until
        // it finishes.
        assertEquals(SITE + "find?phoid=1", web.getUrl());
        assertEquals(View.INVISIBLE, web.getVisibility());

        // Progress below 100 shows the progress bar with that value.
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 40);
        assertEquals(View.VISIBLE, find.pg1.getVisibility());
        assertEquals(40, find.pg1.getProgress());
        // Finishing the home page sets the title, hides the bar and shows the web view. The home
        // page has no close button and no back arrow.
        reach(web, web.getUrl());
        assertEquals("发现", title(find));
        assertEquals(View.GONE, find.pg1.getVisibility());
        assertEquals(View.VISIBLE, web.getVisibility());
        assertEquals(View.GONE, find.ibClose.getVisibility());
        assertNull(find.ctbToolbar.getNavigationIcon());

        // An inner page gets its own title and a close button, and the main bottom bar is hidden
        // while it shows.
        reach(web, SITE + "find/ParentsSchool");
        assertEquals("爸妈学堂", title(find));
        assertEquals(View.VISIBLE, find.ibClose.getVisibility());
        assertEquals(View.GONE, main.mainBottom.getVisibility());
        back(find.ctbToolbar);
        assertEquals(SITE + "find?phoid=1", web.getUrl());
        // Back only moves the history, so the finished callback is fired by hand before checking
        // the title and bottom bar.
        finished(web);
        assertEquals("发现", title(find));
        assertEquals(View.VISIBLE, main.mainBottom.getVisibility());

        reach(web, SITE + "find/parentChildTopic");
        assertEquals("话题社区", title(find));
        // Close returns the web view to the find home URL from H5Util, not just one step back.
        click(main, R.id.ib_close);
        assertEquals(main.h5Util.getFind(), web.getUrl());
    }

    @Test
    public void schoolEntryOpensInTheFindTabAndBackReturnsToTheSchoolTab() {
        MainActivity main = loginAs(PARENT_PHONE);
        // This school tab entry opens its page in the find tab rather than in its own screen.
        click(main, R.id.tv_school_head_recipes);
        waitFor(() -> !main.findFragment.isHidden());
        FindFragment find = main.findFragment;
        assertEquals("本周食谱", title(find));
        assertEquals(main.h5Util.getRecipe(), find.webviewInstance.getUrl());
        reach(find.webviewInstance, find.webviewInstance.getUrl());
        assertEquals(View.GONE, main.mainBottom.getVisibility());
        assertEquals(View.GONE, find.ibClose.getVisibility());

        // Back on a page opened from the school tab hides the find tab instead of stepping back.
        // It resets isSchoolThenJumpInside to 0 and reloads the find home page.
        back(find.ctbToolbar);
        assertTrue(find.isHidden());
        assertEquals(View.VISIBLE, main.mainBottom.getVisibility());
        assertEquals(0, main.isSchoolThenJumpInside);
        assertEquals(main.h5Util.getFind(), find.webviewInstance.getUrl());
    }

    @Test
    public void shareListsChatMomentsAndCopyLink() throws Exception {
        installWechat();
        MainActivity main = loginAs(PARENT_PHONE);
        FindFragment find = openFindTab(main);
        reach(find.webviewInstance, SITE + "find/details/7");
        // getInfo hands the page's share data to the tab; an image field is present here and
        // absent in the later call.
        script(find, "getInfo", "{\"title\":\"好文\",\"desc\":\"一篇\",\"img\":\"\",\"link\":\"http://share.example/7\"}");

        click(main, R.id.ib_share);
        String[] names = {"微信好友", "朋友圈", "复制链接"};
        // The dialog lists chat, moments and copy link in that order.
        for (int i = 0; i < 3; i++) {
            assertEquals(names[i], ((TextView) shareItem(i).findViewById(R.id.tv_dialog_name)).getText().toString());
        }
        shareItem(2).performClick();
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("http://share.example/7", clipboard.getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());

        // The item position equals the scene value the SDK request carries: 0 for chat, 1 for
        // moments.
        for (int scene = 0; scene < 2; scene++) {
            click(main, R.id.ib_share);
            shareItem(scene).performClick();
            Bundle sent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getExtras();
            assertEquals(scene, sent.getInt("_wxapi_sendmessagetowx_req_scene"));
            assertEquals("好文", sent.getString("_wxobject_title"));
            // The shared URL is the web view's current page, not the link from getInfo; the link
            // is used only by copy link.
            assertEquals(SITE + "find/details/7", sent.getString("_wxwebpageobject_webpageUrl"));
        }

        // Share data without an image field still produces a share request with the new title.
        script(find, "getInfo", "{\"title\":\"无图\",\"desc\":\"一篇\",\"link\":\"http://share.example/8\"}");
        click(main, R.id.ib_share);
        shareItem(0).performClick();
        assertEquals("无图", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getExtras().getString("_wxobject_title"));
    }

    @Test
    public void pageScriptOpensTheShopTheVideoTheImageAndPays() throws Exception {
        installWechat();
        MainActivity main = loginAs(PARENT_PHONE);
        FindFragment find = openFindTab(main);

        // OpenShop starts the shop screen with the URL from the JSON in the SHOP_URL extra.
        script(find, "OpenShop", "{\"url\":\"https://shop.example/v2/showcase/homepage\"}");
        Intent shop = nextStarted(main);
        assertEquals(ShiNiuShop.class.getName(), shop.getComponent().getClassName());
        assertEquals("https://shop.example/v2/showcase/homepage", shop.getStringExtra("SHOP_URL"));

        // OpenMengmengbo takes a bare URL, not JSON, and plays it in the video screen.
        script(find, "OpenMengmengbo", "http://video.example/live/1.m3u8");
        PlayVideoActivity video = start(nextStarted(main), PlayVideoActivity.class);
        VideoView player = (VideoView) video.findViewById(R.id.vv_play_video);
        assertEquals("http://video.example/live/1.m3u8", shadowOf(player).getVideoURIString());

        script(find, "previewImg", "http://images.example/big.jpg");
        MMQImageFragment image = (MMQImageFragment) main.getFragmentManager().findFragmentByTag("");
        assertTrue(image.isAdded());

        // The getOrder JSON fields fill the pay request sent to the SDK.
        script(find, "getOrder", "{\"appid\":\"wxa\",\"partnerid\":\"p1\",\"prepayid\":\"pp1\",\"noncestr\":\"n\","
                + "\"timestamp\":\"1700000000\",\"sign\":\"s\",\"order_sn\":\"o1\"}");
        Bundle pay = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getExtras();
        assertEquals("pp1", pay.getString("_wxapi_payreq_prepayid"));
        // The package value is fixed and is not taken from the JSON.
        assertEquals("Sign=WXPay", pay.getString("_wxapi_payreq_packagevalue"));
        assertEquals("s", pay.getString("_wxapi_payreq_sign"));
    }

    @Test
    public void badShopJsonOpensNothingAndAnUnfinishedPageLeavesTheTabUsable() {
        MainActivity main = loginAs(PARENT_PHONE);
        FindFragment find = openFindTab(main);
        // JSON without a url and text that is not JSON both start nothing.
        script(find, "OpenShop", "{\"link\":\"x\"}");
        script(find, "OpenShop", "not json");
        assertNull(shadowOf(main).getNextStartedActivity());

        WebView web = find.webviewInstance;
        // Progress of 30 leaves the page unfinished while the tabs are switched away and back.
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 30);
        click(main, R.id.ll_school);
        assertTrue(find.isHidden());
        click(main, R.id.ll_find);
        assertFalse(find.isHidden());
        assertEquals(View.VISIBLE, main.mainBottom.getVisibility());
        // Once the page finishes, the title appears, so an interrupted load does not leave the tab
        // stuck.
        reach(web, web.getUrl());
        assertEquals("发现", title(find));
    }
}
