/*
 * Robolectric tests of the main screen's "me" tab, driven through helpers inherited from AppTest:
 * loginAs, click, text, nextStarted and start. Each test logs in with a phone number and usually
 * opens the tab through meTab. It then checks which entries the role shows and which activity each
 * tapped entry launches. Pages backed by a WebView are checked by the last URL that Robolectric's
 * WebView shadow recorded, not by fetching anything. The parent test pairs two arrays by index, so
 * entries and screens must keep the same length and order.
 */
package com.obtario.school.fragment;

import android.content.Intent;
import android.view.View;

import com.obtario.school.AppTest;
import com.obtario.school.R;
import com.obtario.school.activity.MainActivity;
import com.obtario.school.activity.calender.CalendarActivity;
import com.obtario.school.activity.cardmanage.CardManageActivity;
import com.obtario.school.activity.cardmanage.ClassCardActivity;
import com.obtario.school.activity.feedback.FeedbackActivity;
import com.obtario.school.activity.growthrecord.MyGrowthRecordActivity;
import com.obtario.school.activity.me.CollectActivity;
import com.obtario.school.activity.me.CommunityRecordActivity;
import com.obtario.school.activity.me.ShowScoreActivity;
import com.obtario.school.activity.my.MyInforActivity;
import com.obtario.school.activity.mybaby.MyBaByInfo;
import com.obtario.school.activity.notice.NoticeActivity;
import com.obtario.school.activity.relativemanage.RelativeManageActivity;
import com.obtario.school.activity.schoolHead.SchoolActivitiesActivity;
import com.obtario.school.activity.setting.ChangeLanguageAct;
import com.obtario.school.activity.setting.SettingActivity;
import com.obtario.school.common.WebPageActivity;
import com.obtario.school.data.UrlConst;
import com.obtario.school.ui.CustomToolbar;

import com.obtario.school.utils.H5Util;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MeFragmentTest extends AppTest {

    /**
     * Taps the bottom-bar button so the tab's fragment views can be found through the activity,
     * which is returned for further clicks.
     */
    private MainActivity meTab(String phone) {
        MainActivity main = loginAs(phone);
        click(main, R.id.ll_me);
        return main;
    }

    /**
     * With visible true each id must be VISIBLE; with false it must be GONE, so a view hidden with
     * INVISIBLE fails either way.
     */
    private static void assertVisible(boolean visible, MainActivity main, int... ids) {
        for (int id : ids) {
            assertEquals(visible ? View.VISIBLE : View.GONE, main.findViewById(id).getVisibility());
        }
    }

    /**
     * The shadow only records loadUrl calls, so this returns the requested URL even though nothing
     * is downloaded.
     */
    private static String loaded(WebPageActivity page) {
        return shadowOf(page.webView).getLastLoadedUrl();
    }

    @Test
    public void parentSeesThemselvesAndEachEntryOpensItsScreen() {
        MainActivity main = meTab(PARENT_PHONE);
        assertEquals("王丽", text(main, R.id.tv_me_name));
        assertEquals("家长", text(main, R.id.tv_me_role));
        assertVisible(false, main, R.id.tv_me_class_card, R.id.tv_me_state);
        // Entry i must launch screens[i]; both arrays hold 13 items, and the header row opens the
        // user's own info screen.
        int[] entries = {R.id.ll_me_header, R.id.tv_me_baby, R.id.tv_me_relative, R.id.tv_me_card, R.id.tv_me_calendar,
                R.id.tv_me_notice, R.id.tv_me_growth, R.id.tv_me_score, R.id.tv_me_collect, R.id.tv_me_community,
                R.id.tv_me_feedback, R.id.tv_me_language, R.id.tv_me_setting};
        Class<?>[] screens = {MyInforActivity.class, MyBaByInfo.class, RelativeManageActivity.class, CardManageActivity.class,
                CalendarActivity.class, NoticeActivity.class, MyGrowthRecordActivity.class, ShowScoreActivity.class,
                CollectActivity.class, CommunityRecordActivity.class, FeedbackActivity.class, ChangeLanguageAct.class,
                SettingActivity.class};
        for (int i = 0; i < entries.length; i++) {
            click(main, entries[i]);
            // Checks only the component class of the started intent, not its extras.
            assertEquals(screens[i].getName(), nextStarted(main).getComponent().getClassName());
        }
    }

    @Test
    public void staffSeeTheirRoleAndTheStaffEntries() {
        MainActivity main = meTab(PRINCIPAL_PHONE);
        assertEquals("陈校长", text(main, R.id.tv_me_name));
        assertEquals("校长", text(main, R.id.tv_me_role));
        // Staff accounts hide the child-related entries and the state label, but show the class
        // card entry, which the parent test expects to be GONE.
        assertVisible(false, main, R.id.tv_me_baby, R.id.tv_me_relative, R.id.tv_me_score, R.id.tv_me_state);
        click(main, R.id.tv_me_class_card);
        // The intent is started as ClassCardActivity, so the test fails if the entry points
        // anywhere else.
        start(nextStarted(main), ClassCardActivity.class);
    }

    @Test
    public void pointsPageOpensAndBackWalksItsHistory() {
        MainActivity main = meTab(PARENT_PHONE);
        click(main, R.id.tv_me_score);
        ShowScoreActivity score = start(nextStarted(main), ShowScoreActivity.class);
        // The parent points page carries the user id as a uid query parameter appended to the
        // parent points URL.
        assertEquals(UrlConst.URL_GET_JIFEN_AS_PARENT + "?uid=1", loaded(score));
        // Two history entries give the WebView a page to go back to, so the first back press
        // navigates instead of closing.
        shadowOf(score.webView).pushEntryToHistory(loaded(score));
        shadowOf(score.webView).pushEntryToHistory(UrlConst.URL_GET_JIFEN_AS_PARENT + "/detail");
        View back = ((CustomToolbar) score.findViewById(R.id.ctb_toolbar)).getCustomDescribe();
        // The toolbar's custom describe view acts as the back button; with history left it calls
        // goBack once and keeps the activity open.
        back.performClick();
        assertEquals(1, shadowOf(score.webView).getGoBackInvocations());
        assertFalse(score.isFinishing());
        // The shadow's goBack used up the history, so this press finds nothing to go back to and
        // finishes the activity.
        back.performClick();
        assertTrue(score.isFinishing());

        click(main, R.id.tv_me_collect);
        // Collect and community pages are built from the common Head prefix plus a path and the
        // same uid query.
        assertEquals(UrlConst.Head + "collect?uid=1", loaded(start(nextStarted(main), CollectActivity.class)));
        click(main, R.id.tv_me_community);
        assertEquals(UrlConst.Head + "community_record?uid=1", loaded(start(nextStarted(main), CommunityRecordActivity.class)));
    }

    @Test
    public void schoolEventsEntryOfTheSchoolTabOpensItsPage() {
        // This entry sits on the school tab, which is already shown after login, so no tab switch
        // is made.
        MainActivity main = loginAs(PARENT_PHONE);
        click(main, R.id.tv_school_activities);
        Intent events = nextStarted(main);
        // A fresh H5Util builds the expected URL, so the test follows the URL builder rather than
        // a fixed string.
        assertEquals(new H5Util().getSchoolActivities(), loaded(start(events, SchoolActivitiesActivity.class)));
    }
}
