/*
 * Exercises the screens behind the me tab. The language switch must survive a task restart and a
 * cold start through the splash screen. A user with both roles switches from parent to staff, and
 * the about page loads its web page. Logout must clear local state, close the task and revoke the
 * token on the server, and local logout still happens when the logout request itself fails.
 */
package com.obtario.school.activity.setting;

import android.content.Intent;
import android.view.View;

import com.obtario.school.AppTest;
import com.obtario.school.R;
import com.obtario.school.activity.MainActivity;
import com.obtario.school.activity.SplashActivity;
import com.obtario.school.activity.about.AboutActivity;
import com.obtario.school.activity.about.ObtarioDetailActivity;
import com.obtario.school.activity.login.LoginActivity;
import com.obtario.school.data.UrlConst;
import com.obtario.school.utils.DbUtil;
import com.obtario.school.utils.HttpUtils;
import com.obtario.school.utils.PrefUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.net.HttpURLConnection;
import java.net.URL;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SettingActivityTest extends AppTest {
    /**
     * A fixture user who holds both the parent and the staff role, which the role switch test
     * needs.
     */
    static final String BOTH_ROLES_PHONE = "13800000005";

    /** The screen that the me tab's entry opens. */
    private static <T extends android.app.Activity> T openFromMeTab(MainActivity main, int entry, Class<T> screen) {
        // The me tab is selected first so its entries are shown before one is clicked.
        click(main, R.id.ll_me);
        click(main, entry);
        return start(nextStarted(main), screen);
    }

    @Test
    public void englishAndBackFollowedByTheScreensAlsoAfterARestart() {
        MainActivity main = loginAs(PARENT_PHONE);
        ChangeLanguageAct language = openFromMeTab(main, R.id.tv_me_language, ChangeLanguageAct.class);
        assertEquals(View.VISIBLE, language.ivChinese.getVisibility());
        assertEquals(View.INVISIBLE, language.ivEnglish.getVisibility());

        click(language, R.id.rl_language_english);
        // Choosing English starts two activities from the language screen, in order: a new
        // language screen, then a MainActivity with FLAG_ACTIVITY_CLEAR_TASK.
        ChangeLanguageAct english = start(nextStarted(language), ChangeLanguageAct.class);
        assertEquals(View.VISIBLE, english.ivEnglish.getVisibility());
        assertEquals("Language", english.ctbToolbar.getCustomTitle().getText().toString());
        Intent restarted = nextStarted(language);
        assertTrue((restarted.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertEquals("Me", text(start(restarted, MainActivity.class), R.id.tv_me));

        // A cold start through the splash screen still shows the English label, so the choice is
        // stored and not only applied to running screens.
        SplashActivity splash = start(SplashActivity.class, null);
        assertEquals("Me", text(start(nextStarted(splash), MainActivity.class), R.id.tv_me));

        // Switching back follows the same two-intent order from the English screen and restores
        // the Chinese label.
        click(english, R.id.rl_language_chinese);
        start(nextStarted(english), ChangeLanguageAct.class);
        assertEquals("我的", text(start(nextStarted(english), MainActivity.class), R.id.tv_me));
    }

    @Test
    public void userWithBothRolesSwitchesToStaffAndTheSchoolTabFollows() {
        MainActivity main = loginAs(BOTH_ROLES_PHONE);
        // The child avatar on the school tab shows only in the parent role; after the switch below
        // it is GONE.
        assertEquals(View.VISIBLE, main.findViewById(R.id.iv_child_head).getVisibility());
        ChangeStateActivity state = openFromMeTab(main, R.id.tv_me_state, ChangeStateActivity.class);
        assertEquals("家长", text(main, R.id.tv_me_role));
        assertEquals(View.VISIBLE, state.imageViewParent.getVisibility());

        click(state, R.id.fl_state_teacher);
        assertEquals(View.VISIBLE, state.imageViewTeacher.getVisibility());
        assertEquals(View.INVISIBLE, state.imageViewParent.getVisibility());
        // The role switch writes the staff type and the class id to preferences at once. The
        // school and me tabs then follow when they are shown again.
        assertEquals(PrefUtils.TYPE_STAFF, PrefUtils.getType());
        assertEquals("13", PrefUtils.getCurClazzId());

        click(main, R.id.ll_school);
        assertEquals(View.GONE, main.findViewById(R.id.iv_child_head).getVisibility());
        click(main, R.id.ll_me);
        assertEquals("老师", text(main, R.id.tv_me_role));
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_me_class_card).getVisibility());
    }

    @Test
    public void aboutShowsTheVersionAndOpensTheWebPage() {
        SettingActivity setting = openFromMeTab(loginAs(TEACHER_PHONE), R.id.tv_me_setting, SettingActivity.class);
        click(setting, R.id.fl_setting_about);
        AboutActivity about = start(nextStarted(setting), AboutActivity.class);
        assertEquals("版本 1.0", text(about, R.id.textView3));
        click(about, R.id.fl_about);
        ObtarioDetailActivity detail = start(nextStarted(about), ObtarioDetailActivity.class);
        // The about page is the base URL UrlConst.Head with "about" appended.
        assertEquals(UrlConst.Head + "about", shadowOf(detail.webView).getLastLoadedUrl());
    }

    /** Confirms the logout dialog of the settings screen; returns the login screen's intent. */
    private static Intent confirmLogout(MainActivity main, SettingActivity setting) {
        click(setting, R.id.fl_setting_exit);
        // The logout button lives in the confirmation dialog, so it is found through the latest
        // dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_logout).performClick();
        // The login intent is read from the application's started-activity queue rather than from
        // an activity's.
        Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        // Both screens are finishing and the login intent clears the task, so back cannot return
        // to the logged-in screens.
        assertTrue(main.isFinishing() && setting.isFinishing());
        assertFalse(PrefUtils.getLoginState());
        assertNull(DbUtil.getUserInfo());
        return login;
    }

    private int refreshWith(String token) throws Exception {
        // Asks the test server directly whether a token is still accepted, returning the HTTP
        // status of a refresh.
        HttpURLConnection refresh = (HttpURLConnection) new URL(server.url() + "/auth/refresh").openConnection();
        refresh.setRequestProperty("Authorization", "Bearer " + token);
        return refresh.getResponseCode();
    }

    @Test
    public void logoutEndsTheSessionShowsTheLoginWithNoWayBackAndTheNextStartGoesThere() throws Exception {
        MainActivity main = loginAs(PARENT_PHONE);
        String token = PrefUtils.getToken();
        SettingActivity setting = openFromMeTab(main, R.id.tv_me_setting, SettingActivity.class);
        start(confirmLogout(main, setting), LoginActivity.class);
        // The server-side logout completes asynchronously, so this polls until the old token is
        // refused with 401. Checked exceptions are wrapped because the lambda cannot throw them.
        waitFor(() -> {
            try {
                return refreshWith(token) == 401;
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        // With the login state cleared, a cold start leads from the splash screen to the login
        // screen.
        SplashActivity splash = start(SplashActivity.class, null);
        start(nextStarted(splash), LoginActivity.class);
    }

    @Test
    public void failedLogoutRequestStillLeaves() throws Exception {
        MainActivity main = loginAs(TEACHER_PHONE);
        String token = PrefUtils.getToken();
        SettingActivity setting = openFromMeTab(main, R.id.tv_me_setting, SettingActivity.class);
        // Replacing the client's token makes the logout request fail on the server.
        HttpUtils.getInstance().setToken("expired");
        confirmLogout(main, setting);
        // The logout request failed, so the original token is still accepted, yet local state was
        // cleared as confirmLogout asserts.
        assertEquals(200, refreshWith(token));
    }
}
