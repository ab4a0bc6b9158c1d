/*
 * Checks the feedback screen opened from the me tab: sent text is stored in the server's
 * suggestions with the sender's type and id, and the single submit button then becomes a close
 * button. Empty text is refused with a 422 that is shown as a toast, and nothing is stored.
 */
package com.obtario.school.activity.feedback;

import android.view.View;

import com.google.gson.JsonObject;
import com.obtario.school.AppTest;
import com.obtario.school.R;
import com.obtario.school.activity.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static com.obtario.school.server.Store.str;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class FeedbackActivityTest extends AppTest {

    private FeedbackActivity openFeedback(String phone) {
        MainActivity main = loginAs(phone);
        click(main, R.id.ll_me);
        click(main, R.id.tv_me_feedback);
        return start(nextStarted(main), FeedbackActivity.class);
    }

    @Test
    public void sentFeedbackIsKeptAndTheSameButtonThenCloses() {
        FeedbackActivity feedback = openFeedback(TEACHER_PHONE);
        feedback.etFeedbackContent.setText("希望增加作业提醒");
        click(feedback, R.id.btn_submit_or_close);
        // A successful submit swaps the form for the result area and relabels the same button.
        waitFor(() -> feedback.resultArea.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, feedback.feedbackArea.getVisibility());
        assertEquals("关闭", text(feedback, R.id.btn_submit_or_close));
        JsonObject kept = server.store.all("suggestions").get(0);
        assertEquals("希望增加作业提醒", str(kept, "content"));
        assertEquals("staff", str(kept, "user_type"));
        // The teacher's feedback is stored as staff with the teacher's id.
        assertEquals("41", str(kept, "user_id"));
        // The button now closes the screen instead of submitting again.
        click(feedback, R.id.btn_submit_or_close);
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void emptyFeedbackShowsTheServersRefusal() {
        FeedbackActivity feedback = openFeedback(PARENT_PHONE);
        click(feedback, R.id.btn_submit_or_close);
        // The server refuses the empty text with 422. The toast shows the code, and the form stays
        // open with nothing stored.
        waitFor(() -> "获取出错 code = 422".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, feedback.feedbackArea.getVisibility());
        assertTrue(server.store.all("suggestions").isEmpty());
        assertFalse(feedback.isFinishing());
    }
}
