/*
 * Checks login through the test server for each account kind. A parent, a teacher and a principal
 * log in with the SMS code via loginAs, and the preferences and local database then hold the ids,
 * authority and classes the server sent. Two tests stay on the login screens. There, an incomplete
 * or unknown phone number shows an inline message, and a wrong code shows a toast and clears the
 * code field, with no activity started and no login state saved.
 */
package com.obtario.school.activity.login;

import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.obtario.school.AppTest;
import com.obtario.school.R;
import com.obtario.school.activity.MainActivity;
import com.obtario.school.common.BaseActivity;
import com.obtario.school.dao.user.ClazzInfo;
import com.obtario.school.utils.DbUtil;
import com.obtario.school.utils.PrefUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginTest extends AppTest {

    @Test
    public void parentLogsInWithTheSmsCode() {
        MainActivity main = loginAs(PARENT_PHONE);
        assertTrue(PrefUtils.getLoginState());
        assertEquals(PrefUtils.TYPE_PARENT, PrefUtils.getType());
        assertEquals("21", PrefUtils.getParentId());
        assertEquals("31", PrefUtils.getCurStudentId());
        assertEquals("1", PrefUtils.getSchoolId());
        assertEquals("11", PrefUtils.getCurClazzId());
        // The parent fixture yields two kinship rows in the local database, while the current
        // student is 31 in class 11 of school 1.
        assertEquals(2, DbUtil.getKinShip().size());
        assertEquals("李小明", DbUtil.getStudentInfo("31").getName());
        assertEquals("王丽", DbUtil.getParentInfo().getName());
        assertEquals(View.VISIBLE, main.findViewById(R.id.main_bottom).getVisibility());
    }

    @Test
    public void teacherLogsInWithTheSmsCode() {
        loginAs(TEACHER_PHONE);
        assertEquals(PrefUtils.TYPE_STAFF, PrefUtils.getType());
        assertEquals("41", PrefUtils.getStaffId());
        assertEquals(PrefUtils.AUTHORITY_TEACHER, PrefUtils.getAuthority());
        assertEquals("11", PrefUtils.getCurClazzId());
        ClazzInfo clazz = DbUtil.getClazz().get(0);
        // The teacher's first class is stored as owned by staff, separating it from classes saved
        // for a parent.
        assertEquals(DbUtil.OWNER_STAFF, clazz.getOwner());
    }

    @Test
    public void teacherWithAClassOfAnotherSchoolFirstGetsAClassOfTheStoredSchool() {
        // A class of school 2 is inserted and listed before class 11 in the teacher's class_ids,
        // so the first listed class is outside the stored school 1; login must still end on school
        // 1 and class 11.
        JsonObject clazz = new JsonObject();
        clazz.addProperty("name", "二年级一班");
        clazz.addProperty("org_id", "211");
        clazz.addProperty("school_id", "2");
        JsonArray classIds = new JsonArray();
        classIds.add(server.store.insert("classes", clazz).get("id"));
        classIds.add("11");
        server.store.find("staffs", "41").add("class_ids", classIds);
        loginAs(TEACHER_PHONE);
        assertEquals("1", PrefUtils.getSchoolId());
        assertEquals("11", PrefUtils.getCurClazzId());
    }

    @Test
    public void principalGetsThePrincipalAuthority() {
        loginAs(PRINCIPAL_PHONE);
        assertEquals(PrefUtils.AUTHORITY_PRINCIPAL, PrefUtils.getAuthority());
        // The principal's local class list holds both classes.
        assertEquals(2, DbUtil.getClazz().size());
    }

    @Test
    public void unknownPhoneShowsTheMessageAndStays() {
        PrefUtils.setGuideShow(true);
        LoginActivity login = start(LoginActivity.class, null);
        // Ten digits are typed first. The length check runs before any server call and shows its
        // message at once, without waiting.
        type(login, "1390000000");
        click(login, R.id.btn_get_verify);
        assertEquals("请输入完整的11位手机号", text(login, R.id.tv_phone_no_register));
        // type appends, so the number now has eleven digits and passes the length check, but the
        // server has no user for it.
        type(login, "9");
        click(login, R.id.btn_get_verify);
        // The unknown-user message comes back from the server asynchronously, so the test waits
        // for the message view to show.
        waitFor(() -> login.tvPhoneNoRegister.getVisibility() == View.VISIBLE);
        assertEquals("用户不存在", text(login, R.id.tv_phone_no_register));
        assertNull(shadowOf(login).getNextStartedActivity());

        // Storing "en" under the language key makes the next LoginActivity use English resources,
        // checked with the same ten-digit input.
        login.getSharedPreferences(BaseActivity.LANGUAGE, 0).edit().putString(BaseActivity.LANGUAGE, "en").commit();
        LoginActivity english = start(LoginActivity.class, null);
        type(english, "1390000000");
        click(english, R.id.btn_get_verify);
        assertEquals("Enter the whole 11-digit phone number", text(english, R.id.tv_phone_no_register));
    }

    @Test
    public void wrongCodeShowsTheMessageAndStays() {
        CheckVerifyActivity check = requestCode(PARENT_PHONE);
        // Chooses a code that cannot match the issued one: 1111 when the server's code is 0000,
        // otherwise 0000.
        String wrong = server.codeFor(PARENT_PHONE).equals("0000") ? "1111" : "0000";
        type(check, wrong);
        click(check, R.id.btn_login);
        // Both conditions must hold: the error toast is shown and the first code box has been
        // cleared.
        waitFor(() -> "验证码有误".equals(ShadowToast.getTextOfLatestToast()) && text(check, R.id.tv_verify1).isEmpty());
        assertNull(shadowOf(check).getNextStartedActivity());
        assertTrue(!PrefUtils.getLoginState());
    }
}
