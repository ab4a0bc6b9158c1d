/*
 * Follows notices through posting, audit, reading, withdrawing and deleting across teacher,
 * principal and parent accounts. Each account logs in through loginAs and gets a NoticeActivity
 * from openNotices, which waits for the first refresh to end. Screens started for a result have
 * that result handed back by returnResult, which then idles the main looper so the result is
 * handled before the next check. Lists are read as text: rows renders every adapter row fresh and
 * joins the text of its visible TextViews, and tap clicks the first row containing a given text.
 * After each action the server's store is checked as well as the screen.
 */
package com.obtario.school.activity.notice;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.obtario.school.AppTest;
import com.obtario.school.R;
import com.obtario.school.activity.ImagePickerActivity;
import com.obtario.school.activity.MainActivity;
import com.obtario.school.activity.message.NoticeMessageActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

public class NoticeTest extends AppTest {

    @Test
    public void teacherPostsWithAnImageAndThePrincipalPassesItToTheParents() {
        NoticeActivity notices = openNotices(TEACHER_PHONE);
        // For a teacher, the audit button's parent view is hidden; the principal later uses
        // btnAudit to open the audit list.
        assertEquals(View.GONE, ((View) notices.btnAudit.getParent()).getVisibility());
        notices.mToolbar.getCustomButton().performClick();
        Intent toPost = nextStarted(notices);
        PostNoticeActivity post = start(toPost, PostNoticeActivity.class);
        post.etTitle.setText("开学典礼");
        post.etContent.setText("周一早上八点操场集合。");
        // The image button opens the image picker. The result sent back carries one path, which
        // must appear as one item in the image grid.
        post.mToolbar.getCustomImageButton().performClick();
        Intent pick = nextStarted(post);
        assertEquals(ImagePickerActivity.class.getName(), pick.getComponent().getClassName());
        shadowOf(post).receiveResult(pick, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("ImageList", new ArrayList<>(Arrays.asList("/sdcard/DCIM/a.jpg"))));
        assertEquals(1, post.mContainer.getAdapter().getItemCount());

        post.mToolbar.getCustomButton().performClick();
        Intent toDoPost = nextStarted(post);
        DoPostNoticeActivity doPost = start(toDoPost, DoPostNoticeActivity.class);
        tap(doPost.lvContent, "选择接收组织");
        Intent toSelect = nextStarted(doPost);
        SelectContactActivity select = start(toSelect, SelectContactActivity.class);
        // The contact list loads asynchronously. Checking row 0 and confirming returns the chosen
        // class to the send screen, which shows it as a second row.
        waitFor(() -> rows(select.mListView).toString().contains("一年级一班"));
        select.mListView.setItemChecked(0, true);
        select.mToolbar.getCustomButton().performClick();
        returnResult(doPost, toSelect, select);
        // Each TextView's text is followed by a space, which is why both rows end in a space.
        assertEquals("[选择接收组织 ＞ , 一年级一班 ]", rows(doPost.lvContent).toString());
        doPost.mToolbar.getCustomButton().performClick();
        waitFor(doPost::isFinishing);

        JsonObject posted = server.store.where("notices", "title", "开学典礼").get(0);
        // A teacher's notice is stored with audit status 0, and the teacher's list later labels it
        // as awaiting audit.
        assertEquals("0", posted.get("audit_status").getAsString());
        assertEquals("/sdcard/DCIM/a.jpg", posted.getAsJsonArray("images").get(0).getAsString());
        // Results are returned innermost first. The send screen's result finishes the posting
        // screen, whose own result then makes the list refresh and show the new notice.
        returnResult(post, toDoPost, doPost);
        assertTrue(post.isFinishing());
        returnResult(notices, toPost, post);
        waitFor(() -> rows(notices.lvContainer).toString().contains("开学典礼 待审核"));

        NoticeActivity principal = openNotices(PRINCIPAL_PHONE);
        principal.btnAudit.performClick();
        waitFor(() -> rows(principal.lvContainer).toString().contains("开学典礼"));
        NoticeDetailActivity detail = openDetail(principal, "开学典礼");
        header(detail).findViewById(R.id.btn_notice_detail_pass).performClick();
        waitFor(detail::isFinishing);
        // The principal's pass sets the status to 1 on the same stored object, and two message
        // rows now reference the notice.
        assertEquals("1", posted.get("audit_status").getAsString());
        assertEquals(2, server.store.where("messages", "resource_id", posted.get("id").getAsString()).size());

        NoticeActivity parent = openNotices(PARENT_PHONE);
        assertTrue(rows(parent.lvContainer).toString().contains("开学典礼"));
    }

    @Test
    public void parentReadsANoticeAndTheTeacherSeesItRead() {
        NoticeActivity parent = openNotices(PARENT_PHONE);
        // A parent has no switch between notice lists, and on a parent's detail the toolbar button
        // offers deletion.
        assertEquals(View.GONE, parent.llListSwitch.getVisibility());
        NoticeDetailActivity read = openDetail(parent, "家长会通知");
        assertTrue(rows(read.lvListView).get(0).contains("本周六下午两点"));
        assertEquals("删除", read.mToolbar.getCustomButton().getText().toString());

        NoticeActivity teacher = openNotices(TEACHER_PHONE);
        teacher.btnMyNotice.performClick();
        waitFor(() -> rows(teacher.lvContainer).toString().contains("家长会通知"));
        NoticeDetailActivity detail = openDetail(teacher, "家长会通知");
        // The sender's detail holds a header row with read and unread counts, then one row per
        // recipient with that recipient's state, three rows in all.
        waitFor(() -> rows(detail.lvListView).size() == 3);
        List<String> rows = rows(detail.lvListView);
        assertTrue(rows.get(0).contains("已读 1　未读 1"));
        assertEquals("[王丽　已读 , 李强　未读 ]", rows.subList(1, 3).toString());
        // For the sender, the toolbar button offers withdrawal instead of deletion.
        assertEquals("撤回", detail.mToolbar.getCustomButton().getText().toString());
    }

    @Test
    public void aRejectedNoticeDoesNotReachTheParents() {
        NoticeActivity principal = openNotices(PRINCIPAL_PHONE);
        principal.btnAudit.performClick();
        waitFor(() -> rows(principal.lvContainer).toString().contains("春游通知"));
        NoticeDetailActivity detail = openDetail(principal, "春游通知");
        header(detail).findViewById(R.id.btn_notice_detail_reject).performClick();
        waitFor(detail::isFinishing);
        // The rejected notice 72 is stored with status 2 and stays out of the parent's list, while
        // the seeded notice the parent may see still shows.
        assertEquals("2", server.store.find("notices", "72").get("audit_status").getAsString());

        NoticeActivity parent = openNotices(PARENT_PHONE);
        assertTrue(rows(parent.lvContainer).toString().contains("家长会通知"));
        assertFalse(rows(parent.lvContainer).toString().contains("春游通知"));
    }

    @Test
    public void teacherWithdrawsANoticeAndTheParentDeletesOne() {
        NoticeActivity teacher = openNotices(TEACHER_PHONE);
        teacher.btnMyNotice.performClick();
        waitFor(() -> rows(teacher.lvContainer).toString().contains("家长会通知"));
        NoticeDetailActivity withdraw = openDetail(teacher, "家长会通知");
        withdraw.mToolbar.getCustomButton().performClick();
        waitFor(withdraw::isFinishing);
        // Withdrawing removes notice 73 from the store entirely, so it is gone from the parent's
        // list too.
        assertNull(server.store.find("notices", "73"));

        NoticeActivity parent = openNotices(PARENT_PHONE);
        assertFalse(rows(parent.lvContainer).toString().contains("家长会通知"));
        tap(parent.lvContainer, "运动会通知");
        Intent toDetail = nextStarted(parent);
        NoticeDetailActivity delete = start(toDetail, NoticeDetailActivity.class);
        waitFor(() -> rows(delete.lvListView).get(0).contains("运动会通知"));
        delete.mToolbar.getCustomButton().performClick();
        waitFor(delete::isFinishing);
        // A parent's delete keeps notice 71 and adds the current student id 31 to its deleted_for
        // list.
        assertTrue(server.store.find("notices", "71").getAsJsonArray("deleted_for").contains(new JsonPrimitive("31")));
        returnResult(parent, toDetail, delete);
        // Returning the result starts a refresh, and the list is read only after it ends, so the
        // deleted notice is checked against fresh data.
        waitFor(() -> !parent.slSwipeLayout.isRefreshing());
        assertFalse(rows(parent.lvContainer).toString().contains("运动会通知"));
    }

    @Test
    public void emptyTitleIsRefusedAndAFailedPostShowsTheModuleMessage() {
        MainActivity main = loginAs(TEACHER_PHONE);
        PostNoticeActivity post = start(PostNoticeActivity.class, new Intent(main, PostNoticeActivity.class));
        post.etContent.setText("没有标题");
        post.mToolbar.getCustomButton().performClick();
        // The empty-title check happens on the screen itself. After idling, the toast is shown and
        // no next screen was started.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请输入通知标题", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(post).getNextStartedActivity());

        // Teacher 41 may post only to her own class (organization 111), not to 112.
        DoPostNoticeActivity doPost = post(main, "越权", 112, "三年级二班");
        waitFor(() -> "数据错误 403".equals(ShadowToast.getTextOfLatestToast()));
        // A refused post leaves the send button enabled and the screen open, and nothing is stored
        // under that title.
        assertTrue(doPost.mToolbar.getCustomButton().isEnabled());
        assertFalse(doPost.isFinishing());
        assertTrue(server.store.where("notices", "title", "越权").isEmpty());
    }

    @Test
    public void thePrincipalsNoticeShowsInTheParentsNoticeMessages() {
        // The principal's post to class organization 111 is awaited until the send screen
        // finishes, and then a parent of that class logs in.
        waitFor(post(loginAs(PRINCIPAL_PHONE), "体检通知", 111, "一年级一班")::isFinishing);
        MainActivity parent = loginAs("13800000004");
        click(parent, R.id.ll_message);
        waitFor(() -> parent.findViewById(R.id.v_message_notice_point).getVisibility() == View.VISIBLE);
        click(parent, R.id.ll_message_notice);
        Activity messages = start(nextStarted(parent), NoticeMessageActivity.class);
        ListView list = messages.findViewById(R.id.lv_notice);
        // Exactly one notice message is listed, and opening it leads to the detail of the same
        // notice.
        waitFor(() -> list.getCount() == 1);
        assertTrue(rows(list).get(0).contains("体检通知"));
        list.performItemClick(null, 0, list.getAdapter().getItemId(0));
        NoticeDetailActivity detail = start(nextStarted(messages), NoticeDetailActivity.class);
        waitFor(() -> rows(detail.lvListView).get(0).contains("体检通知"));
    }

    /** Posts the notice to the organization on the posting screen, as picked on the contacts screen. */
    private static DoPostNoticeActivity post(MainActivity main, String title, int orgId, String orgName) {
        // Starts the send screen directly with the title and fixed content as extras, skipping the
        // posting screen.
        Intent intent = new Intent(main, DoPostNoticeActivity.class)
                .putExtra(PostNoticeActivity.EXTRA_TITLE, title).putExtra(PostNoticeActivity.EXTRA_CONTENT, "内容");
        DoPostNoticeActivity doPost = start(DoPostNoticeActivity.class, intent);
        tap(doPost.lvContent, "选择接收组织");
        // Answers the contact request with one group id and name under SelectContactActivity's
        // keys, as that screen would return them.
        shadowOf(doPost).receiveResult(nextStarted(doPost), Activity.RESULT_OK, new Intent()
                .putIntegerArrayListExtra(SelectContactActivity.EXTRA_GROUP_IDS, new ArrayList<>(Arrays.asList(orgId)))
                .putStringArrayListExtra(SelectContactActivity.EXTRA_GROUP_NAMES, new ArrayList<>(Arrays.asList(orgName))));
        doPost.mToolbar.getCustomButton().performClick();
        // The send may still be in flight when this returns, so callers wait on the toast or on
        // the screen finishing.
        return doPost;
    }

    private NoticeActivity openNotices(String phone) {
        MainActivity main = loginAs(phone);
        NoticeActivity notices = start(NoticeActivity.class, new Intent(main, NoticeActivity.class));
        // Waits until the first load's refresh has ended, so rows reflects what the server
        // returned.
        waitFor(() -> !notices.slSwipeLayout.isRefreshing());
        return notices;
    }

    /** Taps the notice's row and opens the detail it starts, waiting for the notice. */
    private static NoticeDetailActivity openDetail(NoticeActivity notices, String title) {
        tap(notices.lvContainer, title);
        NoticeDetailActivity detail = start(nextStarted(notices), NoticeDetailActivity.class);
        // The detail's first row is the notice itself, filled only once it has loaded, so this
        // waits for the title to appear there.
        waitFor(() -> rows(detail.lvListView).get(0).contains(title));
        return detail;
    }

    private static View header(NoticeDetailActivity detail) {
        // Row 0 of the detail list is the header, which holds the audit pass and reject buttons.
        return detail.lvListView.getAdapter().getView(0, null, detail.lvListView);
    }

    private static void returnResult(Activity parent, Intent started, Activity child) {
        shadowOf(parent).receiveResult(started, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void tap(ListView list, String text) {
        List<String> rows = rows(list);
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i).contains(text)) {
                // The row index serves as both position and id, and no view is passed.
                list.performItemClick(null, i, i);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        // The failure lists every row's text, so a missing entry shows what the list held instead.
        fail(text + " is not in " + rows);
    }

    /** Each row of the list as the text of its shown TextViews. */
    private static List<String> rows(ListView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            rows.add(texts(list.getAdapter().getView(i, null, list)));
        }
        return rows;
    }

    private static String texts(View view) {
        // Views that are GONE add nothing, so the text reflects only what is laid out; INVISIBLE
        // views still count.
        if (view.getVisibility() == View.GONE) {
            return "";
        }
        if (view instanceof TextView) {
            // Each TextView adds its text plus one space. For example, a row with TextViews "A"
            // and "B" yields "A B ".
            return ((TextView) view).getText() + " ";
        }
        StringBuilder texts = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts.toString();
    }
}
