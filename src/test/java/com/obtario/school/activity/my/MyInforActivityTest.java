/*
 * Exercises the profile screen reached from the me tab, for a parent and a teacher. Each test
 * opens MyInforActivity through openProfile after logging in, opens a sub-screen and acts in it.
 * It then checks both the profile's shown text and the server's stored record. Edits made on a
 * sub-screen that finishes are picked up by pausing and resuming the profile controller, while
 * results of screens started for a result are handed back with receiveResult. pickImage answers
 * the gallery request the screen made with a chosen content URI.
 */
package com.obtario.school.activity.my;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import com.obtario.school.AppTest;
import com.obtario.school.R;
import com.obtario.school.activity.city.CityActivity;
import com.obtario.school.activity.mybaby.MyBaByInfo;
import com.obtario.school.activity.relativemanage.RelativeShipShow;
import com.obtario.school.utils.DbUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static com.obtario.school.server.Store.str;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

public class MyInforActivityTest extends AppTest {

    /** The profile as the me tab opens it after logging in. */
    private ActivityController<MyInforActivity> openProfile(String phone) {
        // A controller is kept rather than a bare activity, so tests can pause and resume the same
        // instance. The intent's context is the MainActivity that loginAs returns.
        return Robolectric.buildActivity(MyInforActivity.class, new Intent(loginAs(phone), MyInforActivity.class)).setup();
    }

    /** Picks an image in the gallery that the screen opened. */
    static void pickImage(Activity activity, String uri) {
        // The screen must have started an activity for a result, and that request must be a pick
        // action.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // Delivers RESULT_OK with the URI as data, as a gallery would, to the same intent the
        // screen sent.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse(uri)));
    }

    @Test
    public void parentSeesTheProfileAndTeacherTheStaffVariant() {
        MyInforActivity parent = openProfile(PARENT_PHONE).get();
        // The relation arrives after the profile's own load, so the test waits for it before
        // checking the other fields.
        waitFor(() -> "妈妈".equals(text(parent, R.id.tv_myinfo_relative)));
        assertEquals("王丽", text(parent, R.id.tv_parent_name));
        assertEquals("13800000001", text(parent, R.id.tv_parent_phone));
        // The parent layout hides the staff-name row, and the teacher layout below hides the
        // parent-name row.
        assertEquals(View.GONE, parent.rlStaffName.getVisibility());

        MyInforActivity teacher = openProfile(TEACHER_PHONE).get();
        assertEquals("张老师", text(teacher, R.id.tv_teacher_username));
        assertEquals("13800000002", text(teacher, R.id.tv_staff_phone));
        assertEquals("阳光小学", text(teacher, R.id.tv_staff_department));
        assertEquals("老师", text(teacher, R.id.staff_position));
        assertEquals(View.GONE, teacher.rlParentName.getVisibility());
    }

    @Test
    public void changedNameShowsOnTheProfileAndTheServer() {
        ActivityController<MyInforActivity> controller = openProfile(PARENT_PHONE);
        click(controller.get(), R.id.rl_parent_name);
        ChangeName change = start(nextStarted(controller.get()), ChangeName.class);
        assertEquals("王丽", text(change, R.id.et_change_name));
        change.etChangeName.setText("王芳");
        change.ctbToolbar.getCustomButton().performClick();
        waitFor(change::isFinishing);
        // The profile shows the new name only after a pause and resume, which stands for returning
        // from the finished ChangeName screen.
        controller.pause().resume();
        assertEquals("王芳", text(controller.get(), R.id.tv_parent_name));
        assertEquals("王芳", str(server.store.find("parents", "21"), "name"));
    }

    @Test
    public void emptyNameShowsTheServersRefusal() {
        MyInforActivity info = openProfile(PARENT_PHONE).get();
        click(info, R.id.rl_parent_name);
        ChangeName change = start(nextStarted(info), ChangeName.class);
        // An empty name is still sent. The server answers 422, the screen shows that code in a
        // toast and stays open, and the local name is unchanged.
        change.etChangeName.setText("");
        change.ctbToolbar.getCustomButton().performClick();
        waitFor(() -> "获取出错 code = 422".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(change.isFinishing());
        assertEquals("王丽", DbUtil.getParentInfo().getName());
    }

    @Test
    public void cityPickedBySearchIsShownAndSavedAsTheRegion() {
        ActivityController<MyInforActivity> controller = openProfile(PARENT_PHONE);
        click(controller.get(), R.id.rl_myinfo_location);
        CityActivity city = start(nextStarted(controller.get()), CityActivity.class);
        ((SearchView) city.findViewById(R.id.sv_city_search)).setQuery("广", false);
        ListView list = (ListView) city.findViewById(R.id.islv_city_list);
        assertEquals(2, list.getCount());
        int guangzhou = "广州".equals(list.getItemAtPosition(0)) ? 0 : 1;
        // The click passes no view, only the position and id, which is enough for the item
        // listener to read the item.
        list.performItemClick(null, guangzhou, guangzhou);
        waitFor(city::isFinishing);
        controller.pause().resume();
        assertEquals("广州", text(controller.get(), R.id.tv_city));
        // Choosing the city also stores region 76 on user record 1.
        assertEquals("76", str(server.store.find("users", "1"), "region_id"));
    }

    @Test
    public void relationPickedInTheGridIsSaved() {
        MyInforActivity info = openProfile(PARENT_PHONE).get();
        click(info, R.id.rl_parent_relative);
        RelativeShipShow ship = start(nextStarted(info), RelativeShipShow.class);
        ((GridView) ship.findViewById(R.id.gv_relative_ship)).performItemClick(null, 5, 5);
        click(ship, R.id.btn_add_relative_sure);
        // The relation screen's result code and intent are handed back to the profile by hand. The
        // matching happens on the relation screen's component.
        shadowOf(info).receiveResult(new Intent(info, RelativeShipShow.class), shadowOf(ship).getResultCode(),
                shadowOf(ship).getResultIntent());
        waitFor(() -> "外婆".equals(text(info, R.id.tv_myinfo_relative)));
        // Kinship 51 is the parent's relation record on the server.
        assertEquals("外婆", str(server.store.find("kinships", "51"), "relation"));
    }

    @Test
    public void profilePhotoAndChildPhotoReachTheServer() {
        MyInforActivity info = openProfile(PARENT_PHONE).get();
        click(info, R.id.bt_change_photo);
        pickImage(info, "content://media/external/images/media/7");
        waitFor(() -> "content://media/external/images/media/7".equals(DbUtil.getParentInfo().getHeadImg()));
        assertEquals("content://media/external/images/media/7", str(server.store.find("parents", "21"), "headimg"));

        // The child's profile follows the same pick flow, and the new image is saved on student
        // 31, the current student.
        MyBaByInfo baby = start(MyBaByInfo.class, new Intent(info, MyBaByInfo.class));
        click(baby, R.id.btn_change_header);
        pickImage(baby, "content://media/external/images/media/8");
        waitFor(() -> "content://media/external/images/media/8".equals(DbUtil.getStudentInfo("31").getHeadImg()));
        assertEquals("content://media/external/images/media/8", str(server.store.find("students", "31"), "headimg"));
    }
}
