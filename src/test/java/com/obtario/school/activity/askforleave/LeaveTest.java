/*
 * Drives the leave-request screens end to end against the test server: a list of requests, a form
 * for asking for leave, and a detail screen for agreeing, refusing or cancelling. The helpers log
 * a user in by phone, open the list, open a row's detail, and fill and submit the form. They also
 * hand a finished screen's RESULT_OK back to the list the way the system would. Each test checks
 * the visible rows and the server store's leave_records, then logs in as another role to see what
 * that user gets from the same record.
 */
package com.obtario.school.activity.askforleave;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.NotificationManager;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.obtario.school.AppTest;
import com.obtario.school.R;
import com.obtario.school.activity.MainActivity;
import com.obtario.school.activity.message.LeaveMessageActivity;
import com.obtario.school.activity.message.MessageTest;
import com.obtario.school.jbean.JQingJiaList;
import com.obtario.school.receiver.PushReceiver;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LeaveTest extends AppTest {
    /**
     * The parent who owns the seeded requests 71 and 73. The detail's contact button for record 71
     * dials this number, and the message tests log in with it.
     */
    private static final String SECOND_PARENT_PHONE = "13800000004";

    /** Logs in and opens the leave list as the school tab's leave entry does. */
    private ForLeaveActivity openList(String phone) {
        // loginAs returns the main screen, which serves as the intent's context, just as the tab
        // that opens the list would be.
        Intent intent = new Intent(loginAs(phone), ForLeaveActivity.class);
        // openList always passes the school tab's entry value. The push test reaches the list only
        // through the notification's own intent.
        intent.putExtra("WhereToForLeave", "SchoolFragment");
        return start(ForLeaveActivity.class, intent);
    }

    /**
     * Collects the record id of each adapter row in list order, reading the adapter afresh on
     * every call so that waitFor conditions see rows loaded later. Items are cast to
     * JQingJiaList.DataBean, so any other item type would throw ClassCastException.
     */
    private static List<String> ids(ForLeaveActivity list) {
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < list.lvContainer.getAdapter().getCount(); i++) {
            ids.add(((JQingJiaList.DataBean) list.lvContainer.getAdapter().getItem(i)).id);
        }
        return ids;
    }

    private static void waitForToast(String text) {
        // When no toast has been shown, the latest text is null and equals returns false, so the
        // wait goes on.
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static LeaveDetailActivity openRow(ForLeaveActivity list, String id) {
        // Waits until the row exists and then clicks it at its current position, because the
        // server's ordering decides where an id sits.
        waitFor(() -> ids(list).contains(id));
        list.lvContainer.performItemClick(null, ids(list).indexOf(id), 0);
        // The detail is built from the intent that the row click started, so it gets the same
        // extras as a real tap.
        LeaveDetailActivity detail = start(nextStarted(list), LeaveDetailActivity.class);
        // A filled status label shows the detail has loaded from the server; asserting before that
        // would read an empty label.
        waitFor(() -> !text(detail, R.id.tv_leave_status).isEmpty());
        return detail;
    }

    /** The screen finished with RESULT_OK, handed back to the list as the system would. */
    private static void returnTo(ForLeaveActivity list, Activity finished) {
        // The screen must first be finishing with RESULT_OK, otherwise the list would be handed a
        // result the screen never set.
        waitFor(finished::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(finished).getResultCode());
        // Robolectric does not deliver the result by itself, so it is passed on here with no data.
        // The request intent is rebuilt from the finished screen's class so that it matches the
        // one the list started.
        shadowOf(list).receiveResult(new Intent(list, finished.getClass()), Activity.RESULT_OK, null);
    }

    private static void click(View view) {
        view.performClick();
        // Idling the main looper runs posted work such as dialog creation, so the next line can
        // read the dialog the click opened.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Confirms the date dialog first and then the time dialog that follows it. The time dialog is
     * only the latest dialog after the date's positive button, so the order matters.
     */
    private static void pickTime(Activity activity, int field, int day, int hour) {
        click(activity, field);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months count from zero, so 2 is the third month. With day 12 and hour 8
        // the stored start_time ends in "03-12 08:00", as the first test asserts.
        date.updateDate(2030, 2, day);
        click(date.getButton(DialogInterface.BUTTON_POSITIVE));
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(hour, 0);
        click(time.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** Fills the form on March 2030 (type by index, day, hours) and submits it. */
    private static void ask(AskForLeaveActivity ask, int type, int day, int fromHour, int toHour) {
        click(ask, R.id.fl_leave_type);
        // The type is the item's index in the leave-type dialog. In the first test index 1 is the
        // type the row later shows.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(type);
        pickTime(ask, R.id.fl_leave_time_start, day, fromHour);
        pickTime(ask, R.id.rl_leave_time_end, day, toHour);
        ask.etContent.setText("身体不适");
        // Submitting is not idled. Callers wait for the outcome they expect: a finishing screen or
        // a toast.
        ask.mToolbar.getCustomButton().performClick();
    }

    @Test
    public void parentAsksAndTheClassTeacherSeesItPending() {
        ForLeaveActivity list = openList(PARENT_PHONE);
        // The parent starts with no requests, so the empty-list toast appears and the view switch
        // stays hidden for this role.
        waitForToast("无我的申请的请假记录");
        assertEquals(View.GONE, list.llForLeaveSwitch.getVisibility());

        list.mToolbar.getCustomButton().performClick();
        AskForLeaveActivity ask = start(nextStarted(list), AskForLeaveActivity.class);
        // The form first shows the user's first class; item 1 in the class dialog switches it to
        // another class.
        assertEquals("一年级一班", text(ask, R.id.tv_class_name));
        click(ask, R.id.fl_select_class);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertEquals("三年级二班", text(ask, R.id.tv_class_name));
        ask(ask, 1, 12, 8, 17);
        returnTo(list, ask);

        // After the result, the list reloads to the single new record. Its id is given by the
        // server, so it is read from the list.
        waitFor(() -> ids(list).size() == 1);
        String id = ids(list).get(0);
        View row = list.lvContainer.getAdapter().getView(0, null, list.lvContainer);
        assertEquals("李小红", ((TextView) row.findViewById(R.id.tv_qingjia_title)).getText().toString());
        assertEquals("病假", ((TextView) row.findViewById(R.id.tv_qingjia_content)).getText().toString());
        assertEquals("待审批", ((TextView) row.findViewById(R.id.tv_qingjia_level)).getText().toString());
        // The store holds the owner and the start time built from day 12 and hour 8.
        assertEquals("32", server.store.find("leave_records", id).get("user_id").getAsString());
        assertEquals("2030-03-12 08:00", server.store.find("leave_records", id).get("start_time").getAsString());

        // 李小红 is in class 12: the principal has it pending, the teacher of class 11 not.
        ForLeaveActivity teacher = openList(TEACHER_PHONE);
        // Waiting for the seeded record 71 first means the absence of the new id is checked on a
        // loaded list, not on an empty one.
        waitFor(() -> ids(teacher).contains("71"));
        assertFalse(ids(teacher).contains(id));
        ForLeaveActivity principal = openList(PRINCIPAL_PHONE);
        waitFor(() -> ids(principal).contains(id) && ids(principal).contains("72"));
    }

    @Test
    public void teacherAgreesOneAndRefusesAnotherAndTheParentSeesIt() {
        ForLeaveActivity list = openList(TEACHER_PHONE);
        // The approved tab starts empty. The pending tab is then selected again before rows are
        // opened.
        click(list, R.id.btn_approval);
        waitForToast("无已经审批的请假记录");
        click(list, R.id.btn_for_agree);

        LeaveDetailActivity detail = openRow(list, "71");
        assertEquals("李小明", text(detail, R.id.tv_leave_name));
        assertEquals("待审批", text(detail, R.id.tv_leave_status));
        // For the approver the requester-only area stays hidden while the audit buttons show.
        assertEquals(View.GONE, detail.llNormalArea.getVisibility());
        click(detail, R.id.btn_contact);
        // The contact button starts an ACTION_DIAL intent for the requester's phone rather than
        // placing a call.
        Intent dial = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + SECOND_PARENT_PHONE, dial.getDataString());
        click(detail, R.id.btn_agree);
        waitFor(() -> "已同意".equals(text(detail, R.id.tv_leave_status)));
        assertEquals(View.GONE, detail.llAuditArea.getVisibility());
        // Agreeing stores status 1 and hides the audit area; refusing stores status 2.
        assertEquals("1", server.store.find("leave_records", "71").get("status").getAsString());

        LeaveDetailActivity other = openRow(list, "73");
        click(other, R.id.btn_refuse);
        waitFor(() -> "已拒绝".equals(text(other, R.id.tv_leave_status)));
        assertEquals("2", server.store.find("leave_records", "73").get("status").getAsString());
        // Refusing leaves the screen open, so it is finished by hand. returnTo still expects the
        // RESULT_OK that the screen has set.
        other.finish();
        returnTo(list, other);
        // Both pending records are now decided, so the pending tab shows its empty toast and has
        // no rows.
        waitForToast("无更多待我审批的请假记录");
        assertTrue(ids(list).isEmpty());
        click(list, R.id.btn_approval);
        waitFor(() -> ids(list).contains("71") && ids(list).contains("73"));

        // The requester sees the same record as agreed, with the requester-only area still hidden
        // because the request is no longer pending.
        LeaveDetailActivity parentView = openRow(openList(SECOND_PARENT_PHONE), "71");
        assertEquals("已同意", text(parentView, R.id.tv_leave_status));
        assertEquals(View.GONE, parentView.llNormalArea.getVisibility());
    }

    @Test
    public void parentCancelsAPendingRequestAndItLeavesBothLists() {
        ForLeaveActivity list = openList(SECOND_PARENT_PHONE);
        LeaveDetailActivity detail = openRow(list, "71");
        // The requester's own detail hides the name row and the audit buttons and offers cancel
        // instead.
        assertEquals(View.GONE, detail.llLeaveName.getVisibility());
        assertEquals(View.GONE, detail.llAuditArea.getVisibility());
        click(detail, R.id.btn_cancel);
        // Cancelling closes the detail with RESULT_OK. The record is deleted from the store, not
        // merely marked, so find returns null.
        returnTo(list, detail);
        waitFor(() -> ids(list).equals(Collections.singletonList("73")));
        assertNull(server.store.find("leave_records", "71"));

        ForLeaveActivity teacher = openList(TEACHER_PHONE);
        // Waiting for record 73 ensures the teacher's list has loaded before the absence of 71 is
        // asserted.
        waitFor(() -> ids(teacher).contains("73"));
        assertFalse(ids(teacher).contains("71"));
    }

    @Test
    public void teacherAsksAfterAConflictAndThePrincipalApproves() {
        ForLeaveActivity list = openList(TEACHER_PHONE);
        // The my-requests tab shows only the teacher's own seeded record 72.
        click(list, R.id.btn_my_ask);
        waitFor(() -> ids(list).equals(Collections.singletonList("72")));
        list.mToolbar.getCustomButton().performClick();
        AskForLeaveActivity ask = start(nextStarted(list), AskForLeaveActivity.class);
        // This first attempt is refused by the server as a time conflict. The screen stays open,
        // so the form can be filled again.
        ask(ask, 0, 5, 14, 15);
        waitForToast("请假时间冲突,请重新选择请假时间");
        assertFalse(ask.isFinishing());
        // The submit button is re-enabled after the failure. Clicking before that would be
        // ignored, so the second submit waits for it.
        waitFor(() -> ask.mToolbar.getCustomButton().isEnabled());
        ask(ask, 0, 6, 8, 12);
        returnTo(list, ask);
        waitFor(() -> ids(list).size() == 2);
        // The new record is taken from position 0, so the list puts it before the existing one.
        String id = ids(list).get(0);

        ForLeaveActivity principal = openList(PRINCIPAL_PHONE);
        LeaveDetailActivity detail = openRow(principal, id);
        // The principal's detail shows the requesting teacher's name, because staff requests go to
        // the principal.
        assertEquals("张老师", text(detail, R.id.tv_leave_name));
        click(detail, R.id.btn_agree);
        waitFor(() -> "已同意".equals(text(detail, R.id.tv_leave_status)));
        assertEquals("1", server.store.find("leave_records", id).get("status").getAsString());
    }

    @Test
    public void theRequestReachesTheTeachersLeaveMessagesAndTheAnswerTheParents() {
        ForLeaveActivity list = openList(SECOND_PARENT_PHONE);
        list.mToolbar.getCustomButton().performClick();
        AskForLeaveActivity ask = start(nextStarted(list), AskForLeaveActivity.class);
        ask(ask, 0, 20, 8, 12);
        // The list is not used again, so the result is not handed back; the test only waits for
        // the form to close.
        waitFor(ask::isFinishing);
        LeaveDetailActivity detail = openMessage(TEACHER_PHONE, "李小明请假");
        click(detail, R.id.btn_agree);
        waitFor(() -> "已同意".equals(text(detail, R.id.tv_leave_status)));
        // The record's id is unknown here, so it is found by the unique start_time that day 20 and
        // hour 8 produced.
        assertEquals("1", server.store.where("leave_records", "start_time", "2030-03-20 08:00").get(0).get("status").getAsString());
        // After agreeing, the parent's newest leave message is the answer, and it opens the same
        // record as agreed.
        assertEquals("已同意", text(openMessage(SECOND_PARENT_PHONE, "李小明的请假已同意"), R.id.tv_leave_status));
    }

    /** The user's newest leave message, with its title, opens the leave's detail. */
    private LeaveDetailActivity openMessage(String phone, String title) {
        // Goes through the message tab and its leave entry as a user would. MessageTest.openRow
        // returns the intent that tapping row 0 starts.
        MainActivity main = loginAs(phone);
        click(main, R.id.ll_message);
        click(main, R.id.ll_message_leave);
        Activity messages = start(nextStarted(main), LeaveMessageActivity.class);
        ListView rows = messages.findViewById(R.id.lv_message);
        Intent open = MessageTest.openRow(messages, rows, 0);
        // The title is read from row 0's text1 view before the detail is started from that row's
        // intent.
        assertEquals(title, ((TextView) rows.getAdapter().getView(0, null, rows).findViewById(android.R.id.text1)).getText().toString());
        LeaveDetailActivity detail = start(open, LeaveDetailActivity.class);
        waitFor(() -> !text(detail, R.id.tv_leave_status).isEmpty());
        return detail;
    }

    @Test
    public void leavePushOpensTheList() {
        loginAs(TEACHER_PHONE);
        Context context = RuntimeEnvironment.getApplication();
        // Builds the broadcast the push library delivers: its action, a topic, and a JSON message
        // whose type is leave_record with the record's attributes.
        Intent push = new Intent("io.yunba.android.MESSAGE_RECEIVED_ACTION");
        push.putExtra("topic", "2");
        push.putExtra("message", "{\"type\":\"leave_record\",\"title\":\"李小明请假\",\"attributes\":{\"user_id\":\"4\","
                + "\"resource_type\":\"staff_student\",\"user_name\":\"李强\",\"leave_record_id\":\"71\",\"create_time\":\"2030-03-03 20:15\"}}");
        // Calling onReceive directly stands in for the system delivering the broadcast.
        new PushReceiver().onReceive(context, push);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The saved intent of the notification's PendingIntent is what a tap would open, so the
        // list is started from it.
        Intent opened = shadowOf(shadowOf(manager).getAllNotifications().get(0).contentIntent).getSavedIntent();
        ForLeaveActivity list = start(opened, ForLeaveActivity.class);
        // Opened this way, the list shows the logged-in teacher's pending records.
        waitFor(() -> ids(list).contains("71") && ids(list).contains("73"));
    }
}
