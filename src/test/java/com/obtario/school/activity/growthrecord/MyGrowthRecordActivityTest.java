/*
 * Drives the parent's own growth-record screen against the in-process test server. It seeds twelve
 * own records and one by another user, pages through the list by scrolling to its end, then
 * praises, comments on and replies to the newest record. The static helpers do three things:
 * render a row fresh from the adapter, scroll to the last row and flush the main looper, and type
 * into the comment bar and submit. last reads the newest stored entry of a server collection, so
 * each action is also checked on the server side.
 */
package com.obtario.school.activity.growthrecord;

import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.obtario.school.AppTest;
import com.obtario.school.R;
import com.obtario.school.ui.CommentTextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static com.obtario.school.activity.GrowthPostTest.record;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class MyGrowthRecordActivityTest extends AppTest {

    /**
     * Passing no recycled view makes the adapter build the row anew, so checks see the current
     * data rather than a view rendered before an update.
     */
    static View row(MyGrowthRecordActivity mine, int position) {
        return mine.lvContainer.getAdapter().getView(position, null, mine.lvContainer);
    }

    JsonObject last(String collection) {
        List<JsonObject> items = server.store.all(collection);
        // The collection must be non-empty; with no items the index is -1 and get throws.
        return items.get(items.size() - 1);
    }

    static void scrollToEnd(ListView list) {
        // Selecting the last row is what asks the screen for its next page; idling the main looper
        // lets that work run before the caller's next wait.
        list.setSelection(list.getAdapter().getCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void send(MyGrowthRecordActivity mine, String text) {
        // The comment bar must already have been opened by tapping a comment button or a comment;
        // the assertion catches a bar that did not appear.
        assertEquals(View.VISIBLE, mine.llCommentGroup.getVisibility());
        mine.etComment.setText(text);
        click(mine, R.id.btn_school_commit_comment);
    }

    @Test
    public void myRecordsPageByPageWithPraiseCommentAndReply() {
        for (int i = 0; i < 12; i++) {
            record(server, "21", "1", "记录" + i);
        }
        record(server, "22", "1", "别人的");
        int own = 0;
        // The expected total is counted from the store, keeping only identity "1" records of user
        // 21, so the other user's record is excluded.
        for (JsonObject record : server.store.where("growth_records", "user_id", "21")) {
            own += "1".equals(record.get("identity").getAsString()) ? 1 : 0;
        }
        final int count = own;
        loginAs(PARENT_PHONE);
        MyGrowthRecordActivity mine = start(MyGrowthRecordActivity.class, null);
        // The first page holds ten rows. The second scroll loads the rest up to count, and the
        // third finds nothing more, so the all-fetched toast shows and the count stays unchanged.
        waitFor(() -> mine.lvContainer.getCount() == 10);
        scrollToEnd(mine.lvContainer);
        waitFor(() -> mine.lvContainer.getCount() == count);
        scrollToEnd(mine.lvContainer);
        waitFor(() -> "已经获取所有萌萌圈".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(count, mine.lvContainer.getCount());
        // Rows are newest first, so the last seeded record, index 11, sits at position 0.
        assertEquals("记录11", ((TextView) row(mine, 0).findViewById(R.id.tv_growth_record_content)).getText().toString());

        row(mine, 0).findViewById(R.id.tv_growth_record_is_praise).performClick();
        waitFor(() -> "李小明妈妈".equals(((TextView) row(mine, 0).findViewById(R.id.tv_growth_record_praise)).getText().toString()));
        assertEquals("21", last("growth_record_praises").get("praise_user_id").getAsString());

        row(mine, 0).findViewById(R.id.tv_growth_record_comment).performClick();
        send(mine, "真棒");
        waitFor(() -> ((android.view.ViewGroup) row(mine, 0).findViewById(R.id.ll_growth_record_comment)).getChildCount() == 1);
        assertEquals("真棒", last("growth_record_comments").get("content").getAsString());

        CommentTextView comment = (CommentTextView) ((android.view.ViewGroup) row(mine, 0).findViewById(R.id.ll_growth_record_comment)).getChildAt(0);
        assertEquals("李小明妈妈 : 真棒", comment.getText().toString());
        // Tapping a shown comment turns the bar into a reply to it, so the next send is stored in
        // the replies collection rather than as a second comment.
        comment.performClick();
        send(mine, "谢谢");
        waitFor(() -> ((android.view.ViewGroup) row(mine, 0).findViewById(R.id.ll_growth_record_comment)).getChildCount() == 2);
        assertEquals("谢谢", last("growth_record_replies").get("content").getAsString());
    }
}
