/*
 * Drives the relatives screen under Robolectric against the test server's store. Each test logs in
 * as the parent and waits for the screen's asynchronous load of kinships and relatives. It then
 * reads rows from the list adapter, or walks the add flow through RelativeManageAddActivity and
 * RelativeShipShow. Results are checked on screen, in the server store and in the local database
 * through DbUtil.
 */
package com.obtario.school.activity.relativemanage;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.obtario.school.AppTest;
import com.obtario.school.R;
import com.obtario.school.utils.DbUtil;
import com.obtario.school.utils.PrefUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static com.obtario.school.server.Store.str;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class RelativeManageActivityTest extends AppTest {

    /** The relatives screen as the me tab opens it after the parent logs in, with every row's person loaded. */
    private ActivityController<RelativeManageActivity> openRelatives(int rows) {
        // setup() takes the activity through create, start and resume, but the two lists fill
        // asynchronously afterwards.
        ActivityController<RelativeManageActivity> controller = Robolectric.buildActivity(RelativeManageActivity.class,
                new Intent(loginAs(PARENT_PHONE), RelativeManageActivity.class)).setup();
        // Both sizes must reach the row count. Waiting on kinships alone could build rows whose
        // person is not loaded yet.
        waitFor(() -> controller.get().kinships.size() == rows && controller.get().relatives.size() == rows);
        return controller;
    }

    private static String rowText(RelativeManageActivity activity, int position, int id) {
        return text(row(activity, position), id);
    }

    private static View row(RelativeManageActivity activity, int position) {
        // A null convertView makes the adapter inflate a new row on each call, so a row read after
        // a change shows the adapter's current data.
        return activity.adapter.getView(position, null, activity.lvRelativeContainer);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Fills the add screen; the relation is picked in RelativeShipShow. */
    private RelativeManageAddActivity fillAdd(RelativeManageActivity relatives, String name, String phone) {
        click(relatives, R.id.rl_relative_manage_add);
        RelativeManageAddActivity add = start(nextStarted(relatives), RelativeManageAddActivity.class);
        add.etRelativeName.setText(name);
        add.etRelativePhone.setText(phone);
        click(add, R.id.rl_relativeship);
        RelativeShipShow ship = start(nextStarted(add), RelativeShipShow.class);
        // The grid item at position and id 3 is the one whose relation the assertion below expects
        // in the member field.
        ship.gvRelativeShip.performItemClick(null, 3, 3);
        click(ship, R.id.btn_add_relative_sure);
        // Activity results are not routed between activities started this way, so the ship
        // screen's result code and intent are handed to the add screen by hand. Without this the
        // relation field would stay unset.
        shadowOf(add).receiveResult(new Intent(add, RelativeShipShow.class), shadowOf(ship).getResultCode(),
                shadowOf(ship).getResultIntent());
        assertEquals("奶奶", text(add, R.id.tv_member));
        return add;
    }

    @Test
    public void listShowsTheChildsRelativesWithThePrimary() {
        RelativeManageActivity relatives = openRelatives(2).get();
        assertEquals("王丽", rowText(relatives, 0, R.id.tv_relative_user));
        assertEquals("妈妈", rowText(relatives, 0, R.id.tv_relativeship));
        assertEquals("主监护人", rowText(relatives, 0, R.id.tv_main_or_sub));
        assertEquals("李强", rowText(relatives, 1, R.id.tv_relative_user));
        assertEquals("13800000004", rowText(relatives, 1, R.id.tv_relative_phone_number));
        assertEquals("副监护人", rowText(relatives, 1, R.id.tv_main_or_sub));
        // loading the other relatives leaves the logged-in parent's credit alone
        assertEquals("100", DbUtil.getParentInfo().getCredit());
    }

    @Test
    public void addedGrandmotherIsListedAndCanLogIn() {
        ActivityController<RelativeManageActivity> controller = openRelatives(2);
        RelativeManageAddActivity add = fillAdd(controller.get(), "张奶奶", "13800000009");
        click(add, R.id.btn_sure_add);
        waitFor(add::isFinishing);
        // The list grows to three only after the screen goes through pause and resume, as when it
        // comes back from the add screen.
        controller.pause().resume();
        waitFor(() -> controller.get().relatives.size() == 3);
        assertEquals("张奶奶", rowText(controller.get(), 2, R.id.tv_relative_user));
        assertEquals("奶奶", rowText(controller.get(), 2, R.id.tv_relativeship));

        // Logging in with the new phone shows the server created an account that can sign in and
        // is bound to the same student.
        loginAs("13800000009");
        assertEquals("张奶奶", DbUtil.getParentInfo().getName());
        assertEquals("31", PrefUtils.getCurStudentId());
    }

    @Test
    public void setPrimaryThenDelete() {
        RelativeManageActivity relatives = openRelatives(2).get();
        row(relatives, 1).findViewById(R.id.tv_set_main).performClick();
        // Making the second row primary is a server round trip. The old primary becomes secondary
        // on screen, and its flag is cleared in the local database too.
        waitFor(() -> "主监护人".equals(rowText(relatives, 1, R.id.tv_main_or_sub)));
        assertEquals("副监护人", rowText(relatives, 0, R.id.tv_main_or_sub));
        assertEquals("1", str(server.store.find("kinships", "53"), "is_primary"));
        assertEquals("0", DbUtil.getPrimary("21", "31").get(0).getIsPrimary());

        row(relatives, 1).findViewById(R.id.tv_del).performClick();
        // Deleting the second row leaves one kinship, and the store no longer holds the deleted
        // record.
        waitFor(() -> relatives.kinships.size() == 1);
        assertNull(server.store.find("kinships", "53"));
    }

    @Test
    public void addingWithAnEmptyPhoneShowsTheModulesMessage() {
        RelativeManageActivity relatives = openRelatives(2).get();
        RelativeManageAddActivity add = fillAdd(relatives, "张奶奶", "");
        click(add, R.id.btn_sure_add);
        // The server rejects the empty phone with status 422, which the screen shows as a toast.
        // The add screen stays open and the store still holds two kinships for the student.
        waitFor(() -> "获取出错 code = 422".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(add.isFinishing());
        assertEquals(2, server.store.where("kinships", "student_id", "31").size());
    }
}
