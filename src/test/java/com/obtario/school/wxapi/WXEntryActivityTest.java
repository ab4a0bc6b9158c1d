/*
 * Robolectric tests of the WeChat login entry. Each test builds a SendAuth response with a code
 * and the state "login" and starts WXEntryActivity with it. The tests then follow the started
 * activities. A bound user goes straight to MainActivity; an unbound one goes through the
 * phone-binding screens, using the SMS code that the test server recorded (server.codeFor).
 * Results are checked in PrefUtils and in the server's store.
 */
package com.obtario.school.wxapi;

import android.content.Intent;
import android.os.Bundle;

import com.obtario.school.AppTest;
import com.obtario.school.R;
import com.obtario.school.activity.MainActivity;
import com.obtario.school.activity.login.CheckVerifyBindPhoneActivity;
import com.obtario.school.activity.login.LoginBindPhoneActivity;
import com.obtario.school.utils.PrefUtils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class WXEntryActivityTest extends AppTest {

    /** WeChat's auth answer for the code, delivered to WXEntryActivity. */
    private static WXEntryActivity answer(String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        resp.state = "login";
        Bundle bundle = new Bundle();
        // toBundle writes the response as extras, the form in which the WeChat SDK hands an answer
        // to an entry activity.
        resp.toBundle(bundle);
        return start(WXEntryActivity.class, new Intent().putExtras(bundle));
    }

    /** The bind screens for an unbound WeChat user, up to the code screen with the server's code typed. */
    private CheckVerifyBindPhoneActivity bind(String code, String phone) {
        // The chain runs entry → phone screen (phone typed, code requested) → code screen. It
        // returns before any code is typed, so callers choose the code.
        WXEntryActivity entry = answer(code);
        LoginBindPhoneActivity bindPhone = start(nextStarted(entry), LoginBindPhoneActivity.class);
        type(bindPhone, phone);
        click(bindPhone, R.id.btn_get_verify);
        return start(nextStarted(bindPhone), CheckVerifyBindPhoneActivity.class);
    }

    @Test
    public void boundOpenidLogsStraightIn() {
        WXEntryActivity entry = answer("parent");
        start(nextStarted(entry), MainActivity.class);
        assertEquals("wx_parent", PrefUtils.getOpenid());
        assertEquals(PrefUtils.TYPE_PARENT, PrefUtils.getType());
        assertTrue(PrefUtils.getLoginState());
    }

    @Test
    public void unboundOpenidBindsAPhoneThenLogsInAndNextTimeGoesStraightIn() {
        // A new WeChat user binds a phone with the code the server sent, and then logs in.
        CheckVerifyBindPhoneActivity check = bind("newuser", "13800000004");
        type(check, server.codeFor("13800000004"));
        click(check, R.id.btn_login);
        start(nextStarted(check), MainActivity.class);
        assertEquals("22", PrefUtils.getParentId());
        // Binding sets a nickname made from the WeChat code on the server's user row.
        assertEquals("微信用户newuser", server.store.find("users", "4").get("nickname").getAsString());

        // Answering again with the same code must now lead to MainActivity instead of the bind
        // screen, so the binding was kept.
        start(nextStarted(answer("newuser")), MainActivity.class);
    }

    @Test
    public void wrongCodeAndAnAlreadyBoundPhoneShowTheModulesMessage() {
        CheckVerifyBindPhoneActivity check = bind("other", "13800000004");
        // Picks a code that surely differs from the one sent. It is "0000", unless the server sent
        // "0000", in which case it is "1111".
        type(check, server.codeFor("13800000004").equals("0000") ? "1111" : "0000");
        click(check, R.id.btn_login);
        waitFor(() -> "验证码不存在".equals(ShadowToast.getTextOfLatestToast()));
        // After a failed check, no next screen may be started.
        assertNull(shadowOf(check).getNextStartedActivity());

        // The parent's phone is already bound, so a correct code still has to be refused.
        check = bind("other", PARENT_PHONE);
        type(check, server.codeFor(PARENT_PHONE));
        click(check, R.id.btn_login);
        waitFor(() -> "用户已经绑定".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(check).getNextStartedActivity());
    }
}
