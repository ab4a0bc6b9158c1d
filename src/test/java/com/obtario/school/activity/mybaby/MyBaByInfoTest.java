/*
 * Tests the child's profile screen for a logged-in parent. It covers switching between the two
 * children in the header pager, setting sex and birthday, editing hobby and character tags on
 * sub-screens, and what happens once the server no longer has the child. Each change is checked on
 * screen or in the local database as well as in the server's student record. nextToast waits for a
 * toast beyond a count taken just before an action, so a toast shown earlier cannot satisfy the
 * check.
 */
package com.obtario.school.activity.mybaby;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;

import com.google.gson.JsonArray;
import com.obtario.school.AppTest;
import com.obtario.school.R;
import com.obtario.school.utils.DbUtil;
import com.obtario.school.utils.PrefUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static com.obtario.school.server.Store.str;
import static org.junit.Assert.assertEquals;

public class MyBaByInfoTest extends AppTest {

    /** The child's profile as the me tab opens it after the parent logs in. */
    private ActivityController<MyBaByInfo> openChild() {
        // Built through a controller so tests can pause and resume the profile after a sub-screen
        // finishes.
        return Robolectric.buildActivity(MyBaByInfo.class, new Intent(loginAs(PARENT_PHONE), MyBaByInfo.class)).setup();
    }

    @Test
    public void switchChildThenSetSexAndBirthday() {
        MyBaByInfo baby = openChild().get();
        assertEquals("一年级一班", text(baby, R.id.tv_class));
        // Paging the header to the second child makes student 32 current, and the class and
        // birthday fields switch to that child.
        baby.touxiangViewpager.setCurrentItem(1);
        assertEquals("32", PrefUtils.getCurStudentId());
        assertEquals("三年级二班", text(baby, R.id.tv_class));
        assertEquals("2016-05-20", text(baby, R.id.tv_my_baby_info_birthday));

        click(baby, R.id.radioButton_male);
        waitFor(() -> "male".equals(DbUtil.getStudentInfo("32").getSex()));
        assertEquals("male", str(server.store.find("students", "32"), "sex"));

        click(baby, R.id.rl_my_baby_info_birthday);
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so month 5 is June and the field must read 2016-06-01.
        dialog.updateDate(2016, 5, 1);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> "2016-06-01".equals(text(baby, R.id.tv_my_baby_info_birthday)));
        assertEquals("2016-06-01", str(server.store.find("students", "32"), "birthday"));
    }

    @Test
    public void hobbyAndFeatureTagsShowOnReturn() {
        ActivityController<MyBaByInfo> controller = openChild();
        click(controller.get(), R.id.rl_my_baby_info_hobby);
        BabyHobby hobby = start(nextStarted(controller.get()), BabyHobby.class);
        assertEquals("画画", text(hobby, R.id.et_baby_hobby));
        // The two hobbies are joined by a full-width comma and stored as one string on student 31.
        hobby.etBabyHobby.setText("画画，游泳");
        click(hobby, R.id.btn_submitFeature);
        waitFor(hobby::isFinishing);
        controller.pause().resume();
        assertEquals("画画，游泳", text(controller.get(), R.id.tv_my_baby_info_hobby));
        assertEquals("画画，游泳", str(server.store.find("students", "31"), "hobby"));

        click(controller.get(), R.id.rl_my_baby_info_feature);
        BabyFeatureActivity feature = start(nextStarted(controller.get()), BabyFeatureActivity.class);
        // Two preset tags at positions 1 and 2 are chosen, then a custom tag is added by pressing
        // done in the field. The three show joined by 、 and are stored as a JSON array in that
        // order.
        feature.sgvBabyFeature.performItemClick(null, 1, 1);
        feature.sgvBabyFeature.performItemClick(null, 2, 2);
        feature.etFeature.setText("爱画画");
        feature.etFeature.onEditorAction(EditorInfo.IME_ACTION_DONE);
        click(feature, R.id.btn_sure);
        waitFor(feature::isFinishing);
        controller.pause().resume();
        assertEquals("活泼、安静、爱画画", text(controller.get(), R.id.tv_my_baby_info_character));
        JsonArray character = server.store.find("students", "31").getAsJsonArray("character");
        assertEquals("[\"活泼\",\"安静\",\"爱画画\"]", character.toString());
    }

    /** The text of the next toast after the given count of shown toasts. */
    private static String nextToast(int shown) {
        // Comparing against the count taken before the action makes this wait for a new toast
        // rather than read a leftover one.
        waitFor(() -> ShadowToast.shownToastCount() > shown);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void updatesOfAChildTheServerNoLongerHasSayTheyFailed() {
        ActivityController<MyBaByInfo> controller = openChild();
        MyBaByInfo baby = controller.get();
        // Removing student 31 after the screen has loaded makes every later update of that child
        // get a 404 from the server.
        server.store.remove("students", "31");
        int shown = ShadowToast.shownToastCount();
        click(baby, R.id.radioButton_female);
        assertEquals("获取出错 code = 404", nextToast(shown));

        shown = ShadowToast.shownToastCount();
        click(baby, R.id.rl_my_baby_info_birthday);
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("获取出错 code = 404", nextToast(shown));
        assertEquals("2018-03-01", DbUtil.getStudentInfo("31").getBirthday());

        click(baby, R.id.rl_my_baby_info_hobby);
        // The hobby and feature screens are submitted unchanged, and each submit still reaches the
        // server and reports the 404.
        BabyHobby hobby = start(nextStarted(baby), BabyHobby.class);
        shown = ShadowToast.shownToastCount();
        click(hobby, R.id.btn_submitFeature);
        assertEquals("获取出错 code = 404", nextToast(shown));

        click(baby, R.id.rl_my_baby_info_feature);
        BabyFeatureActivity feature = start(nextStarted(baby), BabyFeatureActivity.class);
        shown = ShadowToast.shownToastCount();
        click(feature, R.id.btn_sure);
        assertEquals("获取出错 code = 404", nextToast(shown));
    }

    @Test
    public void repeatedTraitsKeepTheirSeparatorsInTheDatabase() {
        // The stored character array repeats a trait, and after login the local database must
        // return all three entries in order, duplicate included.
        JsonArray character = new JsonArray();
        for (String trait : new String[]{"活泼", "安静", "活泼"}) {
            character.add(trait);
        }
        server.store.find("students", "31").add("character", character);
        loginAs(PARENT_PHONE);
        assertEquals(Arrays.asList("活泼", "安静", "活泼"), DbUtil.getCharacter("31"));
    }
}
