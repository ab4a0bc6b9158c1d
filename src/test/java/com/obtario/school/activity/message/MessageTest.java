/*
 * Covers the message tab of a logged-in parent. In one test, a teacher's comment on the parent's
 * growth record raises a marker on the tab and leads, through the growth message list, to a detail
 * where the parent replies. Another test opens each message kind's list screen and then its first
 * item's detail, checking the extra the detail receives. A third shows that an empty list displays
 * its empty view. messageTab logs in and switches to the tab, and openRow clicks a row once it
 * exists and returns the intent that the tests start or inspect.
 */
package com.obtario.school.activity.message;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.obtario.school.AppTest;
import com.obtario.school.R;
import com.obtario.school.activity.MainActivity;
import com.obtario.school.activity.school.NewsActivity;
import com.obtario.school.module.GrowthRecordModule;
import com.obtario.school.module.ICallBack;
import com.obtario.school.server.MessageRoutes;

import org.junit.Test;

import static com.obtario.school.server.Store.str;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MessageTest extends AppTest {

    /** The message tab of a logged-in user. */
    private MainActivity messageTab(String phone) {
        MainActivity main = loginAs(phone);
        click(main, R.id.ll_message);
        return main;
    }

    /** Taps the list's row and returns the Intent it starts. */
    public static Intent openRow(android.app.Activity activity, ListView list, int position) {
        // The list fills asynchronously, so this waits until the adapter exists and holds more
        // than position rows; position 0 needs at least one row.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > position);
        // The row is rendered from the adapter and passed with its position and id, as a real tap
        // would hand them to the item click listener.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, list.getAdapter().getItemId(position));
        return nextStarted(activity);
    }

    @Test
    public void teachersCommentReachesTheParentWhoReplies() {
        JsonObject record = new JsonObject();
        record.addProperty("user_id", "21");
        record.addProperty("identity", "1");
        record.addProperty("class_id", "11");
        record.addProperty("school_id", "1");
        record.addProperty("scope", "1");
        record.addProperty("content", "今天画了一只猫");
        record.addProperty("create_time", "2024-05-01 10:00:00");
        // The record is inserted straight into the store as the parent's (user 21, identity 1) in
        // class 11, so the teacher's comment concerns the parent.
        String recordId = str(server.store.insert("growth_records", record), "id");
        // The teacher comments on it through the module, as the teacher's school tab does.
        GrowthRecordModule.getInstance().postComment("画得真好", recordId, "41", "2", new ICallBack() {
            @Override
            public void onSuccess(String message, Object result) {
            }

            @Override
            public void onFailure(String errorMsg) {
            }
        });
        waitFor(() -> !server.store.where("growth_record_comments", "growth_record_id", recordId).isEmpty());
        // The comment id is kept so the parent's reply can be found by comment_id afterwards.
        String commentId = str(server.store.where("growth_record_comments", "growth_record_id", recordId).get(0), "id");

        MainActivity main = messageTab(PARENT_PHONE);
        // The growth-message marker turns visible only after the tab has fetched the unread
        // message, hence the wait.
        waitFor(() -> main.findViewById(R.id.v_message_mmq_point).getVisibility() == View.VISIBLE);
        click(main, R.id.ll_message_mmq);
        MMQuanMessage list = start(nextStarted(main), MMQuanMessage.class);
        Intent open = openRow(list, list.listView, 0);
        // The first row is the message about the inserted record, and it carries the record id as
        // MESSAGE_ID.
        assertEquals(recordId, open.getStringExtra("MESSAGE_ID"));

        MMQuanMessageDetail detail = start(open, MMQuanMessageDetail.class);
        LinearLayout comments = (LinearLayout) detail.findViewById(R.id.ll_growth_record_comment);
        waitFor(() -> comments.getChildCount() == 1);
        assertEquals("今天画了一只猫", text(detail, R.id.tv_growth_record_content));
        assertEquals("张老师 : 画得真好", ((TextView) comments.getChildAt(0)).getText().toString());
        // Tapping the teacher's comment makes the next submit a reply to it. The new row then
        // names both people, and the stored reply holds the parent (21) as slave_user_id and the
        // teacher (41) as master_user_id.
        comments.getChildAt(0).performClick();
        detail.etComment.setText("谢谢老师");
        click(detail, R.id.btn_school_commit_comment);
        waitFor(() -> comments.getChildCount() == 2);
        assertEquals("王丽回复张老师 : 谢谢老师", ((TextView) comments.getChildAt(1)).getText().toString());
        JsonObject reply = server.store.where("growth_record_replies", "comment_id", commentId).get(0);
        assertEquals("21", str(reply, "slave_user_id"));
        assertEquals("41", str(reply, "master_user_id"));
    }

    @Test
    public void eachMessageScreenListsItsKindAndOpensAnItem() {
        // The praise message is made here; the news and find messages are the seeded ones, newest first.
        MessageRoutes.send(server.store, "21", "1", "praise", "张老师赞了你的成长记录", "", "700");
        // Each entry holds the tab button, the expected list screen, the expected detail screen,
        // the extra key the detail reads, the first row's text and that extra's expected value.
        // The news detail reads "Id" rather than MESSAGE_ID.
        Object[][] kinds = {
                {R.id.ll_message_praise, MMQMessageActivity.class, MMQuanMessageDetail.class, "MESSAGE_ID", "张老师赞了你的成长记录", "700"},
                {R.id.ll_message_find, FindMessage.class, FindMessageDetail.class, "MESSAGE_ID", "新的发现", "7"},
                {R.id.ll_message_news, NewsMessageActivity.class, NewsActivity.class, "Id", "元旦放假安排", "602"}};
        MainActivity main = messageTab(PARENT_PHONE);
        for (Object[] kind : kinds) {
            click(main, (int) kind[0]);
            Intent screen = nextStarted(main);
            assertEquals(((Class<?>) kind[1]).getName(), screen.getComponent().getClassName());
            android.app.Activity activity = start((Class<? extends android.app.Activity>) kind[1], screen);
            // The message screens use different list ids, so lv_message is used where present and
            // swipe_target otherwise.
            ListView list = activity.findViewById(R.id.lv_message) != null ? (ListView) activity.findViewById(R.id.lv_message)
                    : (ListView) activity.findViewById(R.id.swipe_target);
            Intent item = openRow(activity, list, 0);
            // Checks the first row's text1 against the expected title and the started intent
            // against the expected detail class and extra.
            assertEquals(kind[4], ((TextView) list.getAdapter().getView(0, null, list).findViewById(android.R.id.text1)).getText().toString());
            assertEquals(((Class<?>) kind[2]).getName(), item.getComponent().getClassName());
            assertEquals(kind[5], item.getStringExtra((String) kind[3]));
        }
        // The find detail is started directly with id 7, and its web view must have loaded a URL
        // ending in the find-details route for that id.
        FindMessageDetail detail = start(FindMessageDetail.class, new Intent().putExtra("MESSAGE_ID", "7"));
        assertTrue(shadowOf(detail.webView).getLastLoadedUrl().endsWith("#/find/details/7"));
    }

    @Test
    public void anEmptyListShowsTheEmptyView() {
        MainActivity main = messageTab(PARENT_PHONE);
        click(main, R.id.ll_message_mmq);
        MMQuanMessage list = start(nextStarted(main), MMQuanMessage.class);
        // This test adds no growth message, so the screen must show its empty view and hide the
        // list container.
        waitFor(() -> list.no_message_relativeLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list.ll_list_container.getVisibility());
    }
}
