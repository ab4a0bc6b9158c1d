/*
 * Covers the contacts list and chat. The list is read row by row as plain text, with the school's
 * service line first. Tapping a row opens a dialog whose first item dials and whose second opens a
 * chat. A message sent by one user is checked in the local EmMessage store, then seen from the
 * other user's message tab with an unread count that opening the chat resets.
 */
package com.obtario.school.activity.contacts;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.obtario.school.AppTest;
import com.obtario.school.R;
import com.obtario.school.activity.MainActivity;
import com.obtario.school.dao.user.EmMessage;
import com.obtario.school.utils.DbUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class ContactsTest extends AppTest {

    /** The user's contacts, opened as the school tab's contacts entry opens them, with the service line first. */
    private ContactsActivity contacts(String phone, int count) {
        MainActivity main = loginAs(phone);
        ContactsActivity contacts = start(ContactsActivity.class, new Intent(main, ContactsActivity.class));
        // Waiting for at least count rows, with the service line first, keeps tests from reading a
        // half-loaded list.
        waitFor(() -> contacts.lvContacts.getCount() >= count && row(contacts.lvContacts, 0).startsWith("校园客服"));
        return contacts;
    }

    /** Taps the row and picks the dialog's item (0 call, 1 chat). */
    private static void choose(ContactsActivity contacts, String row, int item) {
        ListView list = contacts.lvContacts;
        for (int i = 0; i < list.getCount(); i++) {
            // Rows are matched by exact text. If none matches, nothing is clicked, and clickOnItem
            // acts on whatever alert dialog was shown last.
            if (row.equals(list.getItemAtPosition(i))) {
                list.performItemClick(null, i, i);
                break;
            }
        }
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
    }

    private static String row(ListView list, int position) {
        // The adapter's row views are plain TextViews holding the name and the phone.
        return ((TextView) list.getAdapter().getView(position, null, list)).getText().toString();
    }

    @Test
    public void parentSeesEachClassTeacherOnceAndTheSchoolsServiceLineAndCallsATeacher() {
        // 陈校长 teaches both children's classes.
        ContactsActivity contacts = contacts(PARENT_PHONE, 3);
        // Three rows show that a teacher of both children's classes is listed once.
        assertEquals(3, contacts.lvContacts.getCount());
        assertEquals("校园客服  4000000001", row(contacts.lvContacts, 0));
        assertEquals("张老师  13800000002", row(contacts.lvContacts, 1));
        assertEquals("陈校长  13800000003", row(contacts.lvContacts, 2));
        choose(contacts, "张老师  13800000002", 0);
        Intent dial = nextStarted(contacts);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13800000002", dial.getDataString());
        // A user of another school gets that school's service line, so only one row is awaited.
        assertEquals("校园客服  4000000002", row(contacts("13800000005", 1).lvContacts, 0));
    }

    @Test
    public void aChatReachesTheTeacherWithAnUnreadCountThatOpeningResets() {
        ContactsActivity contacts = contacts(PARENT_PHONE, 3);
        choose(contacts, "张老师  13800000002", 1);
        ChatActivity chat = start(nextStarted(contacts), ChatActivity.class);
        ((TextView) chat.findViewById(R.id.et_chat)).setText("老师好");
        click(chat, R.id.btn_chat_send);
        ListView messages = (ListView) chat.findViewById(R.id.lv_chat);
        assertEquals("我: 老师好", messages.getItemAtPosition(0));
        EmMessage sent = DbUtil.getEmMessage("1").get(0);
        assertEquals("13800000002", sent.getPhone());
        // The sender's own local record has no unread messages.
        assertEquals(0, sent.getCount());

        MainActivity teacher = loginAs(TEACHER_PHONE);
        click(teacher, R.id.ll_message);
        ListView conversations = (ListView) teacher.findViewById(R.id.lv_message_chat);
        waitFor(() -> conversations.getCount() == 1);
        // The receiver's conversation row shows the sender's name with an unread count of 1.
        assertEquals("王丽 (1)", ((TextView) conversations.getAdapter().getView(0, null, conversations)
                .findViewById(android.R.id.text1)).getText().toString());
        conversations.performItemClick(null, 0, 0);
        ChatActivity teachersChat = start(nextStarted(teacher), ChatActivity.class);
        assertEquals("王丽: 老师好", ((ListView) teachersChat.findViewById(R.id.lv_chat)).getItemAtPosition(0));
        // Opening the chat resets the receiver's local unread count to 0.
        assertEquals(0, DbUtil.getEmMessage("2").get(0).getCount());
    }

    @Test
    public void aSchoolWithoutAServiceLineSaysSo() {
        // Removing the school's service line makes loading the contacts fail with the
        // network-error toast.
        server.store.remove("services", "81");
        start(ContactsActivity.class, new Intent(loginAs(PARENT_PHONE), ContactsActivity.class));
        waitFor(() -> "网络数据异常".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aContactWithoutAnImAccountShowsTheModulesMessage() {
        ContactsActivity contacts = contacts(PARENT_PHONE, 3);
        // The principal's row has no IM account, so choosing chat toasts the module's message
        // instead of opening a chat.
        choose(contacts, "陈校长  13800000003", 1);
        waitFor(() -> "联系人未绑定数据".equals(ShadowToast.getTextOfLatestToast()));
    }
}
