/*
 * Walks the app from its launcher screen to the four main tabs against a local campus server,
 * recording each screen along the way. Each step starts the Activity that the previous screen
 * launched, using the AppTest helpers, so the path follows the app's own navigation. The SMS code
 * comes straight from the server. show prints a screen's visible text and draws its view tree into
 * a PNG. The server's address goes into the system property the HTTP utilities read, and the
 * server is stopped even when a step fails.
 */
package com.obtario.school;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obtario.school.activity.GuideActivity;
import com.obtario.school.activity.MainActivity;
import com.obtario.school.activity.login.CheckVerifyActivity;
import com.obtario.school.activity.login.LoginActivity;
import com.obtario.school.server.CampusServer;
import com.obtario.school.utils.HttpUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

/**
 * The app's start (mvn test -Dtest=Start): starts the campus server, launches the launcher Activity
 * of the manifest and follows the screens a new user goes through (guide, phone login with the
 * server's SMS code, the main screen and its tabs), printing each screen's visible text and saving
 * a PNG of it under target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    /**
     * The same parent number the AppTest-based tests log in with.
     */
    private static final String PHONE = AppTest.PARENT_PHONE;

    @Test
    public void start() throws Exception {
        CampusServer server = new CampusServer().start(0);
        // Set before any screen starts, so the splash screen's first request already reaches this
        // server.
        System.setProperty(HttpUtils.SERVER_PROPERTY, server.url());
        System.out.println("campus server on " + server.url());
        try {
            // Resolves the manifest's launcher entry instead of naming a class, so the walk begins
            // wherever the manifest says.
            Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(RuntimeEnvironment.getApplication().getPackageName());
            List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager()
                    .queryIntentActivities(launcher, PackageManager.MATCH_ALL);
            // The first match is used. With no launcher Activity the list is empty and get(0) ends
            // the run with an exception.
            ResolveInfo info = found.get(0);
            launcher.setClassName(info.activityInfo.packageName, info.activityInfo.name);
            // asSubclass makes the reflected class usable with AppTest.start, and it throws if the
            // launcher entry is not an Activity.
            Activity splash = AppTest.start(Class.forName(info.activityInfo.name).asSubclass(Activity.class), launcher);
            show("splash", splash);

            GuideActivity guide = AppTest.start(AppTest.nextStarted(splash), GuideActivity.class);
            ViewPager pager = (ViewPager) guide.findViewById(R.id.vp_guide);
            // The page count comes from the pager's adapter, so every guide page is captured
            // whatever their number.
            for (int page = 0; page < pager.getAdapter().getCount(); page++) {
                pager.setCurrentItem(page);
                show("guide-" + page, guide);
            }
            AppTest.click(guide, R.id.btn_start);

            LoginActivity login = AppTest.start(AppTest.nextStarted(guide), LoginActivity.class);
            AppTest.type(login, PHONE);
            show("login", login);
            AppTest.click(login, R.id.btn_get_verify);

            CheckVerifyActivity check = AppTest.start(AppTest.nextStarted(login), CheckVerifyActivity.class);
            AppTest.type(check, server.codeFor(PHONE));
            show("check-verify", check);
            AppTest.click(check, R.id.btn_login);

            MainActivity main = AppTest.start(AppTest.nextStarted(check), MainActivity.class);
            // tabs and names are parallel arrays: index i pairs a tab's view id with its
            // screenshot name.
            int[] tabs = {R.id.ll_school, R.id.ll_message, R.id.ll_find, R.id.ll_me};
            String[] names = {"school", "message", "find", "me"};
            for (int i = 0; i < tabs.length; i++) {
                AppTest.click(main, tabs[i]);
                // A condition that is already true makes waitFor idle the main looper once for 10
                // ms of its clock, so work posted by the tab switch runs before the capture.
                AppTest.waitFor(() -> true);
                show("main-" + names[i], main);
            }
        } finally {
            // In finally, so a failed step still shuts the server down.
            server.stop();
        }
    }

    /** Prints the screen's visible text and saves it as target/screens/NAME.png. */
    static void show(String name, Activity activity) throws IOException {
        View root = activity.getWindow().getDecorView();
        StringBuilder text = new StringBuilder();
        collect(root, text);
        System.out.println("== " + name + " (" + activity.getClass().getSimpleName() + "):" + text);
        // An unmeasured decor view has zero size, and createBitmap rejects zero sizes, so 480 by
        // 800 is used instead.
        int width = root.getWidth() > 0 ? root.getWidth() : 480;
        int height = root.getHeight() > 0 ? root.getHeight() : 800;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        // mkdirs does nothing when the folder exists. A PNG of the same name is overwritten.
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void collect(View view, StringBuilder text) {
        // isShown also checks every ancestor, and returning here skips the whole subtree, so
        // hidden tabs and pages add no text.
        if (view.getVisibility() != View.VISIBLE || !view.isShown()) {
            return;
        }
        // Each non-empty TextView adds " [text]", in depth-first order of the tree. Empty ones are
        // left out.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            text.append(" [").append(((TextView) view).getText()).append(']');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }
}
