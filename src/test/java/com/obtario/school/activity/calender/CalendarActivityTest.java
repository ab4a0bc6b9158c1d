/*
 * Checks the attendance calendar. Card swipes are inserted into the server's swipe_records, the
 * calendar is opened on a day of the current month, and either its per-person expandable list or
 * its per-group counts and grid are read back. The tests run on the real clock, so the helpers
 * pick a weekday or a weekend day of this month and format it the way the server stores dates. The
 * change helper walks the status-change screen and hands its RESULT_OK back to the calendar, after
 * which the counts are expected to move.
 */
package com.obtario.school.activity.calender;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.ExpandableListAdapter;

import com.google.gson.JsonObject;
import com.obtario.school.AppTest;
import com.obtario.school.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class CalendarActivityTest extends AppTest {

    /** The first school day (or weekend day) of this month. */
    static int dayOfThisMonth(boolean schoolDay) {
        // The calendar starts at the current date, so only the day of the month changes and the
        // month stays the current one.
        Calendar calendar = Calendar.getInstance();
        // Scans from the 1st and always stops within the first week. For example, if the 1st is a
        // Saturday, a school day gives 3 and a weekend day gives 1.
        for (int day = 1; ; day++) {
            calendar.set(Calendar.DAY_OF_MONTH, day);
            int weekday = calendar.get(Calendar.DAY_OF_WEEK);
            if ((weekday != Calendar.SATURDAY && weekday != Calendar.SUNDAY) == schoolDay) {
                return day;
            }
        }
    }

    static String date(int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_MONTH, day);
        // The yyyy-MM-dd form matches both the stored swipe date and the date at the start of the
        // swipe's line in the list.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(calendar.getTime());
    }

    /** A card swipe at the school's reader. */
    void swipe(String kind, String id, String date, String time) {
        JsonObject swipe = new JsonObject();
        swipe.addProperty("owner_type", kind);
        swipe.addProperty("owner_id", id);
        swipe.addProperty("date", date);
        swipe.addProperty("time", time);
        // The location ends up as the last part of the swipe's child line, as the parent test
        // asserts.
        swipe.addProperty("device_location", "校门");
        swipe.addProperty("img", "");
        server.store.insert("swipe_records", swipe);
    }

    /** The calendar as the me tab opens it, on the day picked in the month grid. */
    CalendarActivity openOn(Activity main, boolean group, int day) {
        CalendarActivity calendar = start(CalendarActivity.class, new Intent(main, CalendarActivity.class));
        if (group) {
            // r_btn_2 switches to the group view, whose counts and grid the teacher and principal
            // tests read.
            click(calendar, R.id.r_btn_2);
        }
        // The grid cell is found by its day label, not by arithmetic on the weekday, and that
        // position is also passed as the item id.
        int position = calendar.days.indexOf(String.valueOf(day));
        calendar.gvCalendar.performItemClick(null, position, position);
        return calendar;
    }

    @SuppressWarnings("unchecked")
    static String line(ExpandableListAdapter adapter, int group, int child) {
        // A negative child reads the group row for a time slot; otherwise it reads one swipe under
        // it. Both rows are maps joined as name, a space, then value, for example the slot with
        // its hours followed by its status.
        Map<String, String> line = (Map<String, String>) (child < 0 ? adapter.getGroup(group) : adapter.getChild(group, child));
        return line.get("name") + " " + line.get("value");
    }

    /** Picks the status in the change screen that the calendar opened for the group's first person. */
    ChangeSubordinateActivity change(CalendarActivity calendar, int fromStatus, int toStatus) {
        // fromStatus indexes the seven status buttons, so 3 opens the fourth group, the one whose
        // count is tv_count_4.
        click(calendar, new int[]{R.id.r_btn_type1, R.id.r_btn_type2, R.id.r_btn_type3, R.id.r_btn_type4,
                R.id.r_btn_type5, R.id.r_btn_type6, R.id.r_btn_type7}[fromStatus]);
        // The first person in the chosen group is opened, so the group must not be empty.
        calendar.gvGroupSubordinates.performItemClick(null, 0, 0);
        Intent intent = nextStarted(calendar);
        ChangeSubordinateActivity change = start(intent, ChangeSubordinateActivity.class);
        click(change, R.id.iv_change_status);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, toStatus, toStatus);
        waitFor(change::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(change).getResultCode());
        // The same intent that started the change screen is used as the request, so the calendar's
        // pending result matches it.
        shadowOf(calendar).receiveResult(intent, Activity.RESULT_OK, null);
        return change;
    }

    @Test
    public void parentSeesTheChildsSwipesPerSlot() {
        int day = dayOfThisMonth(true);
        // A 07:50 swipe falls inside the 07:30-08:00 morning slot, which shows normal. The
        // afternoon slot has no swipe and shows unpunched.
        swipe("student", "31", date(day), "07:50:00");
        CalendarActivity calendar = openOn(loginAs(PARENT_PHONE), false, day);
        // The adapter is replaced when data arrives, so the wait needs a non-null adapter, a
        // group, and the one swipe under it.
        waitFor(() -> calendar.eLvPersonSubordinates.getExpandableListAdapter() != null
                && calendar.eLvPersonSubordinates.getExpandableListAdapter().getGroupCount() > 0
                && calendar.eLvPersonSubordinates.getExpandableListAdapter().getChildrenCount(0) == 1);
        ExpandableListAdapter adapter = calendar.eLvPersonSubordinates.getExpandableListAdapter();
        assertEquals("上学  07:30-08:00 正常", line(adapter, 0, -1));
        assertEquals(date(day) + " 07:50:00 校门", line(adapter, 0, 0));
        assertEquals("放学  16:30-17:30 未打卡", line(adapter, 1, -1));
        assertEquals("李小明", text(calendar, R.id.tv_calendar_name));
        assertEquals("一年级一班", text(calendar, R.id.tv_calendar_clazz));
    }

    @Test
    public void teacherSeesTheClassCountsAndAStatusOpensItsPeople() {
        int day = dayOfThisMonth(true);
        swipe("student", "31", date(day), "07:50:00");
        CalendarActivity calendar = openOn(loginAs(TEACHER_PHONE), true, day);
        // The one swipe is counted in the first status. The fourth count, for people with no
        // swipe, is 0 in the morning.
        waitFor(() -> "1".equals(text(calendar, R.id.tv_count_1)));
        assertEquals("0", text(calendar, R.id.tv_count_4));
        assertEquals("上学  07:30-08:00", text(calendar, R.id.tv_subordinates_time));
        assertEquals("李小明", calendar.gvGroupSubordinates.getAdapter().getItem(0));
        // Switching to the afternoon slot moves the same student into the no-swipe count, because
        // nobody swiped then.
        click(calendar, R.id.rl_time_group);
        assertEquals("放学  16:30-17:30", text(calendar, R.id.tv_subordinates_time));
        assertEquals("1", text(calendar, R.id.tv_count_4));
        click(calendar, R.id.r_btn_type4);
        assertEquals("未打卡", text(calendar, R.id.tv_calendar_group_name));
        assertEquals("1人", text(calendar, R.id.tv_calendar_group_count));
        assertEquals("李小明", calendar.gvGroupSubordinates.getAdapter().getItem(0));
    }

    @Test
    public void teacherChangesAStudentsStatusForASlot() {
        int day = dayOfThisMonth(true);
        CalendarActivity calendar = openOn(loginAs(TEACHER_PHONE), true, day);
        // With no swipe on this day, the student starts in the fourth status.
        waitFor(() -> "1".equals(text(calendar, R.id.tv_count_4)));
        change(calendar, 3, 1);
        List<JsonObject> changes = server.store.where("attendance_changes", "owner_id", "31");
        // The change is stored with two identical codes and the id of the morning slot's time
        // rule.
        assertEquals("[\"0002\",\"0002\"]", changes.get(0).get("codes").toString());
        assertEquals("71", changes.get(0).get("attendance_time_id").getAsString());
        // After the result, the student moves from the fourth count to the second.
        waitFor(() -> "1".equals(text(calendar, R.id.tv_count_2)));
        assertEquals("0", text(calendar, R.id.tv_count_4));

        CalendarActivity own = openOn(loginAs(PARENT_PHONE), false, day);
        waitFor(() -> own.eLvPersonSubordinates.getExpandableListAdapter() != null
                && own.eLvPersonSubordinates.getExpandableListAdapter().getGroupCount() > 0
                && line(own.eLvPersonSubordinates.getExpandableListAdapter(), 0, -1).endsWith("迟到"));
    }

    @Test
    public void principalSeesTheStaffCountsAndChangesAStaffMembersStatus() {
        int day = dayOfThisMonth(true);
        swipe("staff", "41", date(day), "07:45:00");
        CalendarActivity calendar = openOn(loginAs(PRINCIPAL_PHONE), true, day);
        // For the principal the group button reads as staff attendance and the header shows the
        // school instead of a class.
        assertEquals("教职工考勤", text(calendar, R.id.r_btn_2));
        waitFor(() -> "1".equals(text(calendar, R.id.tv_count_1)));
        assertEquals("1", text(calendar, R.id.tv_count_4));
        assertEquals("阳光小学", text(calendar, R.id.tv_calendar_clazz));
        ChangeSubordinateActivity change = change(calendar, 0, 4);
        assertEquals("张老师", text(change, R.id.tv_name));
        // Moving from the first status to dialog item 4 stores the code 0005 as the first code.
        assertEquals("0005", server.store.where("attendance_changes", "owner_id", "41").get(0)
                .getAsJsonArray("codes").get(0).getAsString());
        waitFor(() -> "1".equals(text(calendar, R.id.tv_count_5)));
        assertEquals("0", text(calendar, R.id.tv_count_1));
    }

    @Test
    public void aDayWithoutARuleShowsTheModulesMessage() {
        // A weekend day has no attendance rule, so the module's message is toasted and the list is
        // left with no groups.
        CalendarActivity calendar = openOn(loginAs(PARENT_PHONE), false, dayOfThisMonth(false));
        waitFor(() -> "没有找到考勤规则".equals(ShadowToast.getTextOfLatestToast())
                && calendar.eLvPersonSubordinates.getExpandableListAdapter() != null
                && calendar.eLvPersonSubordinates.getExpandableListAdapter().getGroupCount() == 0);
    }
}
