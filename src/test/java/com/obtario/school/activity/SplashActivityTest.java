/*
 * Checks where the splash screen leads depending on saved state, and the tab handling of the main
 * screen. The first run shows the guide, then login, and later runs skip the guide. After a login,
 * the splash screen opens the main screen and the saved token is replaced. Tab clicks show exactly
 * one tab fragment, including after the Activity is recreated.
 */
package com.obtario.school.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.obtario.school.AppTest;
import com.obtario.school.R;
import com.obtario.school.activity.login.LoginActivity;
import com.obtario.school.utils.PrefUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class SplashActivityTest extends AppTest {

    @Test
    public void firstStartShowsTheGuideThenLoginAndTheNextStartSkipsIt() {
        SplashActivity splash = start(SplashActivity.class, null);
        GuideActivity guide = start(nextStarted(splash), GuideActivity.class);
        ViewPager pager = guide.vpGuide;
        // The start button stays hidden until the pager reaches its last page.
        assertEquals(View.GONE, guide.btnStart.getVisibility());
        pager.setCurrentItem(pager.getAdapter().getCount() - 1);
        assertEquals(View.VISIBLE, guide.btnStart.getVisibility());
        click(guide, R.id.btn_start);
        start(nextStarted(guide), LoginActivity.class);
        assertTrue(guide.isFinishing());

        // A second splash start must go straight to login, so finishing the guide is remembered.
        SplashActivity again = start(SplashActivity.class, null);
        start(nextStarted(again), LoginActivity.class);
    }

    @Test
    public void startAfterLoginGoesStraightToTheMainScreenWithANewToken() {
        loginAs(PARENT_PHONE);
        String token = PrefUtils.getToken();
        SplashActivity splash = start(SplashActivity.class, null);
        start(nextStarted(splash), MainActivity.class);
        // Passes only once the saved token differs from the one the login stored.
        waitFor(() -> !token.equals(PrefUtils.getToken()));
    }

    @Test
    public void theTabBarSwitchesBetweenTheFourTabs() {
        MainActivity main = loginAs(TEACHER_PHONE);
        int[] tabs = {R.id.ll_message, R.id.ll_find, R.id.ll_me, R.id.ll_school};
        // shown is parallel to tabs: entry i is the fragment that tab i must reveal.
        android.app.Fragment[] shown = {main.messageFragment, main.findFragment, main.meFragment, main.schoolFragment};
        for (int i = 0; i < tabs.length; i++) {
            click(main, tabs[i]);
            for (android.app.Fragment fragment : new android.app.Fragment[]{main.schoolFragment, main.findFragment,
                    main.messageFragment, main.meFragment}) {
                // Exactly the clicked tab's fragment is visible; every other one is hidden.
                assertEquals(fragment == shown[i], !fragment.isHidden());
            }
        }
        assertTrue(main.tvSchool.isSelected());
    }

    @Test
    public void aRecreatedMainScreenHasOneFragmentATab() {
        loginAs(TEACHER_PHONE);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        click(controller.get(), R.id.ll_me);
        // Recreation restores the fragments the manager held; counting only the app's own
        // fragments then proves no tab was added twice.
        MainActivity main = controller.recreate().get();
        click(main, R.id.ll_find);
        int tabs = 0;
        for (android.app.Fragment fragment : main.getFragmentManager().getFragments()) {
            if (fragment.getClass().getName().startsWith("com.obtario.school")) {
                tabs++;
                assertEquals(fragment == main.findFragment, !fragment.isHidden());
            }
        }
        assertEquals(4, tabs);
    }
}
