/*
 * Robolectric tests of how the app handles pushes. Each push reaches the app either as a Yunba
 * MESSAGE_RECEIVED_ACTION broadcast built here, or as a message published through YunBaManager to
 * a topic. The tests then read the posted notifications from the shadow NotificationManager and
 * the stored Message rows from the user DAO session. Each test starts with a login from AppTest,
 * and the later tests check which topics still deliver after a reconnect, a second login or a
 * logout.
 */
package com.obtario.school.receiver;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.obtario.school.AppTest;
import com.obtario.school.R;
import com.obtario.school.activity.MainActivity;
import com.obtario.school.activity.askforleave.ForLeaveActivity;
import com.obtario.school.activity.contacts.ChatActivity;
import com.obtario.school.activity.notice.NoNetNoticeActivity;
import com.obtario.school.activity.school.NewsActivity;
import com.obtario.school.activity.schoolHead.AttendanceActivity;
import com.obtario.school.activity.setting.SettingActivity;
import com.obtario.school.dao.user.Message;
import com.obtario.school.dao.user.MessageDao;
import com.obtario.school.utils.DbUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import io.yunba.android.manager.YunBaManager;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class PushReceiverTest extends AppTest {

    /**
     * The Robolectric application is the target of every broadcast and YunBaManager call here.
     */
    private static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    private static NotificationManager notifications() {
        return (NotificationManager) context().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /** Sends a push as the Yunba SDK hands it to the app. */
    private static void push(String message) {
        // setPackage limits the broadcast to the app's own receivers. The push always comes on
        // topic "user_1", with the JSON text in the "message" extra.
        context().sendBroadcast(new Intent(YunBaManager.MESSAGE_RECEIVED_ACTION).setPackage(context().getPackageName())
                .putExtra("topic", "user_1").putExtra("message", message));
        // The condition already holds, so this call is used only for what waitFor does before it
        // checks. The assertions after push() need the broadcast to have been handled by then.
        waitFor(() -> true);
    }

    /** The Intent that the notification with this title opens (the list's order is not the order posted). */
    private static Intent latestOpens(String title) {
        // Notifications are matched by content title, not by position. With several of the same
        // title, the first one in the shadow's list is returned.
        for (Notification notification : shadowOf(notifications()).getAllNotifications()) {
            if (title.equals(shadowOf(notification).getContentTitle().toString())) {
                // The shadow of the notification's PendingIntent gives the Intent it would launch
                // when tapped.
                return shadowOf(notification.contentIntent).getSavedIntent();
            }
        }
        throw new AssertionError("no notification " + title);
    }

    @Test
    public void eachPushIsStoredAndItsNotificationOpensItsScreen() {
        loginAs(PARENT_PHONE);
        push("{\"type\":\"notice\",\"title\":\"运动会\",\"attributes\":{\"id\":\"9\",\"school_id\":\"1\",\"user_type\":\"1\",\"create_time\":\"2024-05-01 08:00:00\"}}");
        // The title searched for differs from the push's own title, so the notification's title
        // depends on the push type.
        assertEquals(NoNetNoticeActivity.class.getName(), latestOpens("公告消息").getComponent().getClassName());
        push("{\"type\":\"attendance\",\"title\":\"李小明已到校\",\"attributes\":{\"user_id\":\"31\",\"user_type\":\"1\",\"create_time\":\"2024-05-01 08:01:00\"}}");
        assertEquals(AttendanceActivity.class.getName(), latestOpens("接送消息").getComponent().getClassName());
        push("{\"type\":\"leave_record\",\"title\":\"请假已批准\",\"attributes\":{\"user_id\":\"21\",\"user_name\":\"王丽\",\"leave_record_id\":\"5\",\"resource_type\":\"parent\",\"create_time\":\"2024-05-01 08:02:00\"}}");
        assertEquals(ForLeaveActivity.class.getName(), latestOpens("请假消息").getComponent().getClassName());
        push("{\"type\":\"school_news\",\"title\":\"开学典礼\",\"attributes\":{\"school_id\":\"1\",\"news_id\":\"3\",\"create_time\":\"2024-05-01 08:03:00\"}}");
        Intent news = latestOpens("学校消息");
        assertEquals(NewsActivity.class.getName(), news.getComponent().getClassName());
        // The news_id attribute ("3") reaches NewsActivity as the "Id" extra.
        assertEquals("3", news.getStringExtra("Id"));
        push("{\"type\":\"chat\",\"title\":\"张老师：你好\",\"attributes\":{\"other_user_name\":\"13800000002\",\"other_name\":\"张老师\",\"other_head_img\":\"\",\"create_time\":\"2024-05-01 08:04:00\"}}");
        Intent chat = latestOpens("聊天消息");
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // The chat's other_user_name attribute becomes ChatActivity.EXTRA_PHONE.
        assertEquals("13800000002", chat.getStringExtra(ChatActivity.EXTRA_PHONE));

        MessageDao messages = DbUtil.getUserDaoSession().getMessageDao();
        for (String type : new String[]{"notice", "attendance", "leave_record", "school_news", "chat"}) {
            // The type is the assertion's message, so a failure names the type that was missing or
            // repeated.
            assertEquals(type, 1, messages.queryBuilder().where(MessageDao.Properties.Mtype.eq(type)).count());
        }
        // The same notice again updates its message.
        push("{\"type\":\"notice\",\"title\":\"运动会改期\",\"attributes\":{\"id\":\"9\",\"school_id\":\"1\",\"user_type\":\"1\",\"create_time\":\"2024-05-02 08:00:00\"}}");
        // unique() allows at most one matching row, so this also checks that a second push with
        // the same id added no new notice.
        Message notice = messages.queryBuilder().where(MessageDao.Properties.Mtype.eq("notice")).unique();
        assertEquals("运动会改期", notice.getMsg_title());
    }

    @Test
    public void aMalformedPushIsIgnored() {
        loginAs(PARENT_PHONE);
        // The text is not JSON, so nothing may be posted or stored.
        push("not a push");
        assertEquals(0, shadowOf(notifications()).size());
        assertEquals(0, DbUtil.getUserDaoSession().getMessageDao().count());
    }

    @Test
    public void connectivityComingBackResubscribesThePushTopics() {
        loginAs(PARENT_PHONE);
        String notice = "{\"type\":\"notice\",\"title\":\"运动会\",\"attributes\":{\"id\":\"9\",\"school_id\":\"1\",\"user_type\":\"1\",\"create_time\":\"2024-05-01 08:00:00\"}}";
        // Drops the school topic to act as if the subscription was lost, so only a resubscribe can
        // bring the notice below.
        YunBaManager.unsubscribe(context(), new String[]{"school_1"}); // lost while offline
        // No package is set here, unlike push(), so this goes to every receiver registered for
        // CONNECTIVITY_ACTION.
        context().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        waitFor(() -> true);
        YunBaManager.publish(context(), "school_1", notice);
        // Waits on a real condition, because delivery of a published message may come later than
        // the call returns.
        waitFor(() -> shadowOf(notifications()).size() == 1);
        assertEquals(NoNetNoticeActivity.class.getName(), latestOpens("公告消息").getComponent().getClassName());
    }

    /** The number of notifications after a chat push published on the topic. */
    private static int notifiedAfterChatOn(String topic) {
        YunBaManager.publish(context(), topic, "{\"type\":\"chat\",\"title\":\"你好\",\"attributes\":{\"other_user_name\":\"13800000003\",\"other_name\":\"陈校长\",\"other_head_img\":\"\",\"create_time\":\"2024-05-01 08:04:00\"}}");
        waitFor(() -> true);
        return shadowOf(notifications()).size();
    }

    @Test
    public void aLoggedInUsersPushArrivesAtOnce() {
        loginAs("13800000004");
        assertEquals(1, notifiedAfterChatOn("user_4"));
    }

    @Test
    public void theNextUserGetsOnlyHisOwnPushes() {
        loginAs("13800000004");
        loginAs(TEACHER_PHONE);
        assertEquals(0, notifiedAfterChatOn("user_4"));
        assertEquals(1, notifiedAfterChatOn("user_2"));
    }

    @Test
    public void afterALogoutTheFormerUsersPushesGiveNothing() {
        MainActivity main = loginAs("13800000004");
        click(main, R.id.ll_me);
        click(main, R.id.tv_me_setting);
        SettingActivity setting = start(nextStarted(main), SettingActivity.class);
        click(setting, R.id.fl_setting_exit);
        // The exit click opens a dialog, and its logout view is clicked to confirm.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_logout).performClick();
        // A sum of 0 means neither the former user's topic nor the school topic posted anything.
        assertEquals(0, notifiedAfterChatOn("user_4") + notifiedAfterChatOn("school_1"));
    }
}
