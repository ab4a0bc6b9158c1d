package com.obtario.school;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.obtario.school.activity.MainActivity;
import com.obtario.school.activity.login.CheckVerifyActivity;
import com.obtario.school.activity.login.LoginActivity;
import com.obtario.school.server.CampusServer;
import com.obtario.school.utils.HttpUtils;
import com.obtario.school.utils.PrefUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Shared base of the Robolectric tests: a fresh campus server for each test, with the app pointed
 * at it, and helpers that drive the real screens.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    public static final String PARENT_PHONE = "13800000001";
    public static final String TEACHER_PHONE = "13800000002";
    public static final String PRINCIPAL_PHONE = "13800000003";

    protected CampusServer server;

    @Before
    public void startServer() throws Exception {
        server = new CampusServer().start(0);
        // HttpUtils reads this property on every request, so all app traffic goes to this test's
        // server.
        System.setProperty(HttpUtils.SERVER_PROPERTY, server.url());
    }

    @After
    public void stopServer() {
        server.stop();
        // Cleared so that code running later without a server sends its URLs as written.
        System.clearProperty(HttpUtils.SERVER_PROPERTY);
    }

    /**
     * Runs the main looper until the condition holds (the HTTP answers come on other threads); the
     * looper's clock moves on with the time waited, so delayed posts run too.
     */
    public static void waitFor(BooleanSupplier condition) {
        // The 30-second limit keeps a condition that never holds from hanging the test run.
        long end = System.currentTimeMillis() + 30000;
        while (true) {
            // Advances the looper clock by 10ms and runs what is due, including delayed posts.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            if (condition.getAsBoolean()) {
                return;
            }
            // The check comes after the condition, so a condition that holds at the deadline still
            // passes.
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                // The real-time sleep gives the HTTP threads time to answer.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** The next Activity that this one started, waiting for it. */
    public static Intent nextStarted(Activity activity) {
        final Intent[] next = new Intent[1];
        // getNextStartedActivity takes the intent off the queue, so the result is kept in the
        // array; a lambda can't assign a local variable.
        waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        // setup() takes the Activity through create, start and resume, so its views exist and are
        // shown.
        return controller.setup().get();
    }

    public static <T extends Activity> T start(Intent intent, Class<T> type) {
        // Fails fast when the screen opened something other than the expected Activity.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return start(type, intent);
    }

    public static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertNotNull(view);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Types digits on the in-app keypad. */
    public static void type(Activity activity, String digits) {
        int[] keys = {R.id.btn_keyboard_0, R.id.btn_keyboard_1, R.id.btn_keyboard_2, R.id.btn_keyboard_3,
                R.id.btn_keyboard_4, R.id.btn_keyboard_5, R.id.btn_keyboard_6, R.id.btn_keyboard_7,
                R.id.btn_keyboard_8, R.id.btn_keyboard_9};
        for (char digit : digits.toCharArray()) {
            // digit - '0' indexes the keypad ids; any character other than 0–9 throws
            // ArrayIndexOutOfBoundsException.
            click(activity, keys[digit - '0']);
        }
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The login screen with the phone typed and the code asked for: the code screen it opens. */
    public CheckVerifyActivity requestCode(String phone) {
        PrefUtils.setGuideShow(true);
        LoginActivity login = start(LoginActivity.class, null);
        type(login, phone);
        click(login, R.id.btn_get_verify);
        return start(nextStarted(login), CheckVerifyActivity.class);
    }

    /** Logs in through the login screens with the server's SMS code; returns the main screen. */
    public MainActivity loginAs(String phone) {
        CheckVerifyActivity check = requestCode(phone);
        // The code comes from the test server, so no real SMS is needed.
        type(check, server.codeFor(phone));
        click(check, R.id.btn_login);
        return start(nextStarted(check), MainActivity.class);
    }
}
