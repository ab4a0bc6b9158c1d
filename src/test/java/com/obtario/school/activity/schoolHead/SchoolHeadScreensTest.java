/*
 * Walks the school tab's head menu entries. For six entries the network is dropped, and each entry
 * must open its own offline screen with the expected title. Reconnecting while still offline only
 * shows a toast. Reconnecting once online finishes the screen with RESULT_OK, after which the main
 * screen shows the page under the same title in the find tab. Four web screens are also checked
 * for their title and for loading the URL that H5Util builds.
 */
package com.obtario.school.activity.schoolHead;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import com.obtario.school.AppTest;
import com.obtario.school.R;
import com.obtario.school.activity.MainActivity;
import com.obtario.school.activity.notice.NoNetNoticeActivity;
import com.obtario.school.fragment.FindFragment;
import com.obtario.school.utils.H5Util;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowToast;

import static com.obtario.school.fragment.SchoolFragmentTest.school;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The screens of the school tab's head menu: the offline ones and the web pages. */
public class SchoolHeadScreensTest extends AppTest {

    @Test
    public void offlineEntryOpensTheOfflineScreenWhoseReconnectOpensThePage() {
        MainActivity main = loginAs(PARENT_PHONE);
        View head = school(main).mHeadView;
        FindFragment find = main.findFragment;
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        ShadowConnectivityManager network = shadowOf(manager);
        NetworkInfo connected = manager.getActiveNetworkInfo();
        // The three arrays are parallel: index i pairs a head entry with the screen class and the
        // toolbar title it must show.
        int[] entries = {R.id.tv_school_head_jiesong, R.id.tv_school_head_gonggao, R.id.tv_school_head_recipes,
                R.id.tv_school_head_healthy, R.id.tv_school_head_mengmengbo, R.id.tv_school_pharmacy};
        Class<?>[] screens = {AttendanceActivity.class, NoNetNoticeActivity.class, RecipesActivity.class,
                HealthActivity.class, MengmengBoActivity.class, PharmacyActivity.class};
        String[] titles = {"接送管理", "通知", "本周食谱", "健康信息", "萌萌播", "用药提醒"};
        for (int i = 0; i < entries.length; i++) {
            // The network is dropped at the start of each pass because the previous pass restored
            // it.
            network.setActiveNetworkInfo(null);
            head.findViewById(entries[i]).performClick();
            Intent intent = nextStarted(main);
            assertEquals(screens[i].getName(), intent.getComponent().getClassName());
            // All six screen classes are cast to RecipesActivity, so each must be that class or
            // extend it; any other type fails here with ClassCastException.
            RecipesActivity offline = (RecipesActivity) start((Class<? extends Activity>) screens[i], intent);
            assertEquals(titles[i], offline.ctbToolbar.getCustomTitle().getText().toString());

            click(offline, R.id.bt_reConnect);
            waitFor(() -> "网络未连接".equals(ShadowToast.getTextOfLatestToast()));
            assertFalse(offline.isFinishing());

            // Restores the NetworkInfo captured before the loop, so the second reconnect finds a
            // network.
            network.setActiveNetworkInfo(connected);
            click(offline, R.id.bt_reConnect);
            assertTrue(offline.isFinishing());
            assertEquals(Activity.RESULT_OK, shadowOf(offline).getResultCode());
            // The offline screen's result is delivered to the main screen by hand, as results are
            // not routed back here.
            shadowOf(main).receiveResult(intent, Activity.RESULT_OK, null);
            final String title = titles[i];
            waitFor(() -> !find.isHidden() && title.equals(find.ctbToolbar.getCustomTitle().getText().toString()));
            // Switches back to the first tab so the next pass starts from the same state.
            main.setSelect(0);
        }
    }

    @Test
    public void webScreensLoadTheirPage() {
        H5Util h5Util = new H5Util();
        Class<?>[] screens = {ScheduleActivity.class, SchoolBusActivity.class, SchoolOaActivity.class, MailboxActivity.class};
        String[] titles = {"课程表", "校车", "校园OA", "校长信箱"};
        String[] urls = {h5Util.getSchedule(), h5Util.getSchoolBus(), h5Util.getSchoolOa(), h5Util.getMailbox()};
        for (int i = 0; i < screens.length; i++) {
            // Started with a null intent; like the loop above, the cast assumes each web screen is
            // a ScheduleActivity or extends it.
            ScheduleActivity web = (ScheduleActivity) start((Class<? extends Activity>) screens[i], null);
            assertEquals(titles[i], web.ctbToolbar.getCustomTitle().getText().toString());
            assertEquals(urls[i], shadowOf(web.webView).getLastLoadedUrl());
            // With only the first page loaded, back finishes the screen instead of stepping
            // through the web view's history.
            web.onBackPressed();
            assertTrue(web.isFinishing());
        }
    }
}
