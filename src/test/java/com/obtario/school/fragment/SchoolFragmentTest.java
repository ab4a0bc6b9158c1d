/*
 * Robolectric tests of the school tab, run against a local test server whose store (server.store)
 * the tests edit directly, either to seed records or to make later requests fail. Static helpers
 * find the SchoolFragment, run the main looper forward, locate shown list rows by their content
 * text, read comment lines and score toasts, search view trees and fake a pull-down gesture;
 * several are public or package-visible so other tests can reuse them. The usual flow is log in,
 * waitFor the expected row count, act by clicking views inside a row, then check the view, the
 * store and the latest toast. The tall screen qualifier keeps every default row laid out as a list
 * child, which row() needs because it only scans attached children.
 */
package com.obtario.school.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.Fragment;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.obtario.school.AppTest;
import com.obtario.school.R;
import com.obtario.school.activity.GrowthPostTest;
import com.obtario.school.activity.MainActivity;
import com.obtario.school.activity.askforleave.ForLeaveActivity;
import com.obtario.school.activity.contacts.ContactsActivity;
import com.obtario.school.activity.school.MySchoolActivity;
import com.obtario.school.activity.schoolHead.MailboxActivity;
import com.obtario.school.activity.schoolHead.ScheduleActivity;
import com.obtario.school.activity.schoolHead.SchoolBusActivity;
import com.obtario.school.activity.schoolHead.SchoolOaActivity;
import com.obtario.school.common.BaseFragment;
import com.obtario.school.module.ICallBack;
import com.obtario.school.module.ScoreModule;
import com.obtario.school.server.Store;
import com.obtario.school.ui.MMQImageLayout;
import com.obtario.school.utils.HttpUtils;
import com.obtario.school.utils.PrefUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The school tab: feed, praise, comments, delete, banner, child switch and head menu (tall screen: rows in view). */
@Config(qualifiers = "w360dp-h2000dp")
public class SchoolFragmentTest extends AppTest {

    /**
     * Scans the activity's framework fragment manager and throws AssertionError instead of
     * returning null, so callers can use the result directly.
     */
    public static SchoolFragment school(Activity main) {
        for (Fragment fragment : main.getFragmentManager().getFragments()) {
            if (fragment instanceof SchoolFragment) {
                return (SchoolFragment) fragment;
            }
        }
        throw new AssertionError("no school tab");
    }

    /** Runs the main looper with the clock moving on, so layouts and delayed posts happen. */
    public static void settle(long millis) {
        // The loop is bounded by real wall-clock time while each pass moves the looper's fake
        // clock 50 ms; because the body runs before the check, settle(0) still idles exactly once.
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        } while (System.currentTimeMillis() < end);
    }

    static int rows(SchoolFragment school) {
        // Header views added to the list are subtracted, so the count covers only feed records.
        return school.lvContainer.getAdapter().getCount() - school.lvContainer.getHeaderViewsCount();
    }

    /** The shown row whose content is the text, or null. */
    static View row(SchoolFragment school, String content) {
        // Settling first lets pending layout passes run, so the attached children reflect the
        // latest adapter data.
        settle(0);
        ListView list = school.lvContainer;
        // Only attached children are searched; a record that is in the adapter but scrolled out of
        // view yields null.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(R.id.tv_growth_record_content);
            // Children without a content TextView, such as headers, give null here and are
            // skipped.
            if (text != null && content.equals(text.getText().toString())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The lines of a row's comment list. */
    static String comments(View row) {
        // Each child of the comment container is cast to TextView; every line ends with a newline,
        // so one comment reads "name : text\n".
        ViewGroup lines = row.findViewById(R.id.ll_growth_record_comment);
        StringBuilder all = new StringBuilder();
        for (int i = 0; i < lines.getChildCount(); i++) {
            all.append(((TextView) lines.getChildAt(i)).getText()).append('\n');
        }
        return all.toString();
    }

    public static String scoreToast() {
        // Only the custom score toast layout contains toast_score; a plain text toast fails that
        // lookup and gives null. A score toast yields its content, a space, then its score.
        View view = ShadowToast.getLatestToast() == null ? null : ShadowToast.getLatestToast().getView();
        return view == null || view.findViewById(R.id.toast_score) == null ? null
                : text(view, R.id.toast_content) + " " + text(view, R.id.toast_score);
    }

    /**
     * Depth-first pre-order search that includes the root and returns the first match of the type,
     * or null.
     */
    static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static void pullDown(View view) {
        // All events share one down time, and each event time grows with y. Down is at y 50, then
        // moves at 60, 90 and so on up to 630 (20 moves, since 650 is not on the 30 px step), then
        // up at 650 at t+700, a 600 px drag downward.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 50, 0));
        for (int y = 60; y <= 650; y += 30) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 700, MotionEvent.ACTION_UP, 100, 650, 0));
    }

    /**
     * Lenient JSON with single quotes and unquoted keys, which JsonParser accepts. Content and
     * time are spliced in unescaped, so they must not contain a single quote.
     */
    static JsonObject record(String content, String time) {
        return JsonParser.parseString("{user_id:'41', identity:'2', class_id:'11', school_id:'1', scope:'3', content:'"
                + content + "', create_time:'" + time + "'}").getAsJsonObject();
    }

    @Test
    public void feedShowsEachKindOfRecordAndRefreshesOnPullDown() {
        SchoolFragment school = school(loginAs(PARENT_PHONE));
        // Four rows are expected: the default data holds another parent's private record, which
        // must not appear.
        waitFor(() -> rows(school) == 4);
        assertNull("another parent's private record", row(school, "只给自己看的日记"));
        assertEquals("张老师 (一年级一班)", text(row(school, "运动会开幕式"), R.id.tv_growth_record_name));
        assertEquals(View.VISIBLE, row(school, "运动会开幕式").findViewById(R.id.iv_growth_record_image).getVisibility());
        assertNotNull(row(school, "周末去公园").findViewById(R.id.il_growth_record_image));
        assertEquals("李小明爸爸", text(row(school, "今天的手工课大家都很认真。"), R.id.tv_growth_record_praise));
        assertEquals("张老师 : 作品晚些贴在教室里\n", comments(row(school, "今天的手工课大家都很认真。")));

        // A record inserted straight into the store shows up only after a refresh, which the
        // pull-down triggers.
        server.store.insert("growth_records", record("新的记录", "2026-12-06 08:00"));
        pullDown(school.slSwipeLayout);
        waitFor(() -> rows(school) == 5);
        assertNotNull(row(school, "新的记录"));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void scrollingToTheEndLoadsTheNextPageUntilTheLast() {
        // Ten extra records (times 08:10 to 08:19) plus the four defaults make 14. On this short
        // screen the first page shows 10, the next load adds 4, and a further load finds no more.
        for (int i = 10; i < 20; i++) {
            server.store.insert("growth_records", record("记录" + i, "2026-11-01 08:" + i));
        }
        SchoolFragment school = school(loginAs(PARENT_PHONE));
        waitFor(() -> rows(school) == 10);
        // Selecting the last item scrolls the list to its end, which starts loading the next page;
        // the settle lets the scroll and the request run.
        school.lvContainer.setSelection(school.lvContainer.getCount() - 1);
        settle(100);
        waitFor(() -> rows(school) == 14);
        school.lvContainer.setSelection(school.lvContainer.getCount() - 1);
        settle(100);
        // The load after the last page only toasts and disables load-more, so the count stays at
        // 14.
        waitFor(() -> "已经获取所有萌萌圈".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(14, rows(school));
        assertTrue(!school.slSwipeLayout.isLoadMoreEnabled());
    }

    @Test
    public void praiseAndCancelPraiseChangeTheNamesTheStoreAndTheScore() {
        SchoolFragment school = school(loginAs(PARENT_PHONE));
        waitFor(() -> rows(school) == 4);
        row(school, "小明的第一幅画").findViewById(R.id.tv_growth_record_is_praise).performClick();
        // The score toast shows the action text and the points earned, here 1; the praise row is
        // record 102 in the store.
        waitFor(() -> "点赞成功 1".equals(scoreToast()));
        assertEquals("李小明妈妈", text(row(school, "小明的第一幅画"), R.id.tv_growth_record_praise));
        assertEquals(1, server.store.where("growth_record_praises", "record_id", "102").size());

        // A second tap on the same row cancels the praise; with no names left the praise container
        // is hidden.
        row(school, "小明的第一幅画").findViewById(R.id.tv_growth_record_is_praise).performClick();
        waitFor(() -> row(school, "小明的第一幅画").findViewById(R.id.ll_growth_record_praise_container).getVisibility() == View.GONE);
        assertTrue(server.store.where("growth_record_praises", "record_id", "102").isEmpty());

        // a second upvote of the same record earns nothing, so no score toast
        int toasts = ShadowToast.shownToastCount();
        // A third tap praises again; the server logs a second upvote point change whose num is
        // "0".
        row(school, "小明的第一幅画").findViewById(R.id.tv_growth_record_is_praise).performClick();
        waitFor(() -> server.store.where("point_changes", "type", "upvote").size() == 2);
        // The settle gives any late toast time to appear before the toast count is compared.
        settle(500);
        assertEquals("0", Store.str(server.store.where("point_changes", "type", "upvote").get(1), "num"));
        assertEquals(toasts, ShadowToast.shownToastCount());
    }

    @Test
    public void praiseOrCancelThatTheServerRefusesShowsTheError() {
        SchoolFragment school = school(loginAs(PARENT_PHONE));
        waitFor(() -> rows(school) == 4);
        // Deleting record 101 from the store makes the server refuse its praise, which the
        // fragment reports with a failure toast.
        server.store.remove("growth_records", "101");
        row(school, "今天的手工课大家都很认真。").findViewById(R.id.tv_growth_record_is_praise).performClick();
        waitFor(() -> "请求失败".equals(ShadowToast.getTextOfLatestToast()));

        row(school, "小明的第一幅画").findViewById(R.id.tv_growth_record_is_praise).performClick();
        waitFor(() -> "点赞成功 1".equals(scoreToast()));
        // Removing the stored praise makes the cancel fail, and the shown names stay unchanged.
        server.store.remove("growth_record_praises", Store.str(server.store.where("growth_record_praises", "record_id", "102").get(0), "id"));
        row(school, "小明的第一幅画").findViewById(R.id.tv_growth_record_is_praise).performClick();
        waitFor(() -> "请求失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("李小明妈妈", text(row(school, "小明的第一幅画"), R.id.tv_growth_record_praise));
    }

    @Test
    public void aScoreChangeThatTheServerRefusesReachesTheCaller() {
        // A one-element array lets the anonymous callback store a result that the waitFor lambda
        // can read.
        final String[] answer = new String[1];
        // The module is called directly with an unknown change type, so the server's 404 reaches
        // onFailure as its message.
        ScoreModule.getInstance().SetScoreChange("1", "no_such_type", "parent", "102", "plus", "mengmeng", new ICallBack() {
            @Override
            public void onSuccess(String message, Object result) {
                answer[0] = "success";
            }

            @Override
            public void onFailure(String error) {
                answer[0] = error;
            }
        });
        waitFor(() -> answer[0] != null);
        assertEquals("积分更新失败 code = 404", answer[0]);
    }

    @Test
    public void commentAndReplyThroughTheCommentBar() {
        SchoolFragment school = school(loginAs(PARENT_PHONE));
        waitFor(() -> rows(school) == 4);
        // Tapping a row's comment button aims the comment bar at that record; the text and commit
        // button belong to the fragment's own view.
        row(school, "小明的第一幅画").findViewById(R.id.tv_growth_record_comment).performClick();
        school.etComment.setText("画得真好");
        school.getView().findViewById(R.id.btn_school_commit_comment).performClick();
        waitFor(() -> "李小明妈妈 : 画得真好\n".equals(comments(row(school, "小明的第一幅画"))));
        assertEquals("画得真好", Store.str(server.store.where("growth_record_comments", "growth_record_id", "102").get(0), "content"));
        // A comment earns 2 points, shown in the score toast after the comment line appears.
        waitFor(() -> "评论成功 2".equals(scoreToast()));

        ViewGroup lines = row(school, "今天的手工课大家都很认真。").findViewById(R.id.ll_growth_record_comment);
        // Tapping an existing comment line (comment 201) turns the next submission into a reply to
        // that comment's author.
        lines.getChildAt(0).performClick();
        school.etComment.setText("谢谢老师");
        school.getView().findViewById(R.id.btn_school_commit_comment).performClick();
        waitFor(() -> comments(row(school, "今天的手工课大家都很认真。")).endsWith("李小明妈妈回复张老师 : 谢谢老师\n"));
        JsonObject reply = server.store.where("growth_record_replies", "comment_id", "201").get(0);
        // The master user is the replier (41) and the slave user is the author of the comment
        // replied to (21).
        assertEquals("41", Store.str(reply, "master_user_id"));
        assertEquals("21", Store.str(reply, "slave_user_id"));
    }

    @Test
    public void commentOnARecordGoneFromTheServerShowsTheError() {
        SchoolFragment school = school(loginAs(PARENT_PHONE));
        waitFor(() -> rows(school) == 4);
        // With record 102 gone the comment request fails; the toast text differs from the one the
        // praise failures show, and no comment is stored.
        server.store.remove("growth_records", "102");
        row(school, "小明的第一幅画").findViewById(R.id.tv_growth_record_comment).performClick();
        school.etComment.setText("画得真好");
        school.getView().findViewById(R.id.btn_school_commit_comment).performClick();
        waitFor(() -> "请求出错".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(server.store.where("growth_record_comments", "growth_record_id", "102").isEmpty());
    }

    /** Opens the big image of the row and long-presses it: the viewer's menu. */
    static ListView imageMenu(MainActivity main, SchoolFragment school, String content) {
        // iv_growth_record_image is the single-image view of a row; the settle lets the viewer
        // fragment attach under the empty tag.
        row(school, content).findViewById(R.id.iv_growth_record_image).performClick();
        settle(100);
        ViewPager pager = main.getFragmentManager().findFragmentByTag("").getView().findViewById(R.id.vp_img_picker);
        ImageView photo = (ImageView) pager.getChildAt(0);
        photo.setImageResource(R.drawable.ic_photo); // the picture has come
        long t = SystemClock.uptimeMillis();
        // Only a down event is sent; idling one second passes the long-press timeout, so the
        // viewer opens its menu.
        photo.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The menu is the latest dialog, and its first ListView holds the menu entries.
        return find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class);
    }

    @Test
    public void bigImageMenuFollowsTheRecordAndDeletesOwnOne() {
        // The record belongs to user 22, not to the logged-in parent, so its menu offers no delete
        // entry.
        GrowthPostTest.record(server, "22", "1", "李强的照片", "http://img.campus.example/22.jpg");
        MainActivity main = loginAs(PARENT_PHONE);
        SchoolFragment school = school(main);
        waitFor(() -> rows(school) == 5);
        assertEquals(2, imageMenu(main, school, "李强的照片").getCount()); // save and cancel only
        ((DialogFragment) main.getFragmentManager().findFragmentByTag("")).dismiss();
        ListView menu = imageMenu(main, school, "小明的第一幅画");
        assertEquals("删除该条萌萌圈", ((TextView) menu.getChildAt(0)).getText().toString());
        // The first entry of an own record's menu deletes it, removing the row and the stored
        // record 102.
        menu.performItemClick(menu.getChildAt(0), 0, 0);
        waitFor(() -> rows(school) == 4);
        assertNull(row(school, "小明的第一幅画"));
        assertNull(server.store.find("growth_records", "102"));
        // After a delete, another user's record still gets the short two-entry menu.
        assertEquals(2, imageMenu(main, school, "李强的照片").getCount());
    }

    @Test
    public void aRefreshUnderTheOpenViewerKeepsItsPages() {
        // A record by user 21 with two images; tapping the first cell of its image layout opens
        // the viewer on both pages.
        GrowthPostTest.record(server, "21", "1", "两张", "http://img.campus.example/1.jpg", "http://img.campus.example/2.jpg");
        SchoolFragment school = school(loginAs(PARENT_PHONE));
        waitFor(() -> row(school, "两张") != null);
        find(row(school, "两张"), MMQImageLayout.class).getChildAt(0).performClick();
        settle(100);
        ViewPager pager = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ViewPager.class);
        // A three-image record is added and the feed refreshed while the viewer stays open.
        GrowthPostTest.record(server, "21", "1", "三张", "http://img.campus.example/3.jpg", "http://img.campus.example/4.jpg", "http://img.campus.example/5.jpg");
        pullDown(school.slSwipeLayout);
        waitFor(() -> row(school, "三张") != null);
        pager.setCurrentItem(1);
        settle(100);
        // The open viewer keeps its original two pages after the refresh.
        assertEquals(2, pager.getAdapter().getCount());
    }

    @Test
    public void failedDeleteKeepsTheRowAndSaysSo() {
        MainActivity main = loginAs(PARENT_PHONE);
        SchoolFragment school = school(main);
        waitFor(() -> rows(school) == 4);
        ListView menu = imageMenu(main, school, "小明的第一幅画");
        // The record is removed after the menu is open, so the delete request fails.
        server.store.remove("growth_records", "102");
        menu.performItemClick(menu.getChildAt(0), 0, 0);
        // The failure text appears in the progress dialog fragment, found by its class-name tag,
        // while the row count stays at four.
        String tag = BaseFragment.ProgressFragment.class.getName();
        waitFor(() -> main.getFragmentManager().findFragmentByTag(tag) != null
                && "删除失败".equals(text(main.getFragmentManager().findFragmentByTag(tag).getView(), R.id.tv_dialog_loading)));
        assertEquals(4, rows(school));
    }

    static View bannerPage(SchoolFragment school) {
        settle(0);
        // The banner ViewPager sits inside the head view; each page carries its link URL as the
        // banner_image tag.
        ViewPager pager = find(school.mHeadView.findViewById(R.id.rpv_school_head), ViewPager.class);
        return pager.getChildCount() == 0 ? null : pager.getChildAt(0);
    }

    @Test
    public void bannerFromTheServerOpensItsLinkAndIsCachedForTheNextStart() throws Exception {
        MainActivity main = loginAs(PARENT_PHONE);
        SchoolFragment school = school(main);
        String url = "http://www.campus.example/ad/9001";
        waitFor(() -> bannerPage(school) != null && url.equals(bannerPage(school).getTag(R.id.banner_image)));
        bannerPage(school).performClick();
        Intent view = nextStarted(main);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(url, view.getDataString());
        // Opening the banner awards a read_ad point change whose target id is 9001.
        waitFor(() -> "浏览广告 1".equals(scoreToast()));
        assertEquals("9001", Store.str(server.store.where("point_changes", "type", "read_ad").get(0), "target_id"));

        // next start, the server not answering yet: the banner comes from the cached JSON
        try (ServerSocket silent = new ServerSocket(0)) {
            // The system property points HttpUtils at the silent socket for the next activity.
            System.setProperty(HttpUtils.SERVER_PROPERTY, "http://127.0.0.1:" + silent.getLocalPort());
            // A second MainActivity is built without logging in again; its banner must come from
            // what the first run cached.
            SchoolFragment again = school(Robolectric.buildActivity(MainActivity.class).setup().get());
            waitFor(() -> bannerPage(again) != null && url.equals(bannerPage(again).getTag(R.id.banner_image)));
        }
    }

    @Test
    public void aBannerGoneFromTheServerOnAChildSwitchLeavesThePlaceholder() {
        SchoolFragment school = school(loginAs(PARENT_PHONE));
        waitFor(() -> bannerPage(school) != null && bannerPage(school).getTag(R.id.banner_image) != null);
        // Iterates a copy, so removals during the loop cannot disturb the iteration.
        for (JsonObject banner : new ArrayList<>(server.store.all("banners"))) {
            server.store.remove("banners", Store.str(banner, "id"));
        }
        pickChild(school, 1);
        // The second child's class has one record; with no banners left the page stays a
        // placeholder with no click listener.
        waitFor(() -> rows(school) == 1 && bannerPage(school) != null && !bannerPage(school).hasOnClickListeners());
    }

    @Test
    public void parentSwitchesTheChildFromTheHeadIcon() {
        MainActivity main = loginAs(PARENT_PHONE);
        SchoolFragment school = school(main);
        waitFor(() -> rows(school) == 4);
        school.ivChildHead.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ViewGroup list = dialog.findViewById(R.id.hlv_dialog);
        // The dialog's horizontal list holds a single container whose children are the child
        // entries; index 1 is the second child.
        ViewGroup children = (ViewGroup) list.getChildAt(0);
        assertEquals("李小红", text(children.getChildAt(1), R.id.tv_dialog_name));
        // both children lie within the list's width, and the list within the dialog's window
        settle(0);
        // After a settle lays the dialog out, the bounds show the second entry fits inside the
        // list and the list inside the window.
        assertTrue(children.getChildAt(1).getRight() <= list.getWidth());
        assertTrue(list.getRight() <= dialog.getWindow().getDecorView().getWidth());
        children.getChildAt(1).performClick();
        waitFor(() -> rows(school) == 1 && row(school, "三年级二班的读书会") != null);
        // Picking the second child stores its student and class ids in preferences, and the feed
        // reloads for that class.
        assertEquals("32", PrefUtils.getCurStudentId());
        assertEquals("12", PrefUtils.getCurClazzId());
    }

    /**
     * Index picks an entry from the child dialog's list container: 0 for the first child, 1 for
     * the second.
     */
    static void pickChild(SchoolFragment school, int index) {
        school.ivChildHead.performClick();
        ViewGroup children = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.hlv_dialog)).getChildAt(0);
        children.getChildAt(index).performClick();
    }

    @Test
    public void childWhoseClassHasNoRecordsShowsNoRows() {
        // Record 106 is removed, leaving the second child's class with no records while the
        // default four rows remain.
        server.store.remove("growth_records", "106");
        SchoolFragment school = school(loginAs(PARENT_PHONE));
        waitFor(() -> rows(school) == 4);
        pickChild(school, 1);
        waitFor(() -> rows(school) == 0);
        assertNull(row(school, "小明的第一幅画"));
        pickChild(school, 0);
        waitFor(() -> rows(school) == 4 && row(school, "小明的第一幅画") != null);
    }

    @Test
    public void onlineHeadEntriesOpenTheirPageInTheFindTab() {
        MainActivity main = loginAs(PARENT_PHONE);
        SchoolFragment school = school(main);
        FindFragment find = main.findFragment;
        // Entries, titles and URLs are matched by index: entry i must show titles[i] in the find
        // tab and load urls[i].
        int[] entries = {R.id.tv_school_head_jiesong, R.id.tv_school_head_gonggao, R.id.tv_school_head_recipes,
                R.id.tv_school_head_healthy, R.id.tv_school_head_mengmengbo, R.id.tv_school_pharmacy};
        String[] titles = {"接送管理", "通知", "本周食谱", "健康信息", "萌萌播", "用药提醒"};
        String[] urls = {main.h5Util.getAttendance(), main.h5Util.getNotice(), main.h5Util.getRecipe(),
                main.h5Util.getHealthManager(), main.h5Util.getMengMengbo(), main.h5Util.getPhamacy()};
        for (int i = 0; i < entries.length; i++) {
            school.mHeadView.findViewById(entries[i]).performClick();
            final String title = titles[i];
            waitFor(() -> !find.isHidden() && title.equals(find.ctbToolbar.getCustomTitle().getText().toString()));
            assertEquals(urls[i], shadowOf(find.webviewInstance).getLastLoadedUrl());
            // The bottom bar is hidden while the find tab shows the page.
            assertEquals(View.GONE, main.mainBottom.getVisibility());
                // Selecting tab 0 returns to the school tab so the next head entry can be clicked;
                // the settle applies the switch.
                main.setSelect(0);
            settle(0);
        }
    }

    @Test
    public void headEntriesStartTheirScreens() {
        MainActivity main = loginAs(PARENT_PHONE);
        View head = school(main).mHeadView;
        head.findViewById(R.id.tv_school_head_xuexiao).performClick();
        assertEquals(MySchoolActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        head.findViewById(R.id.tv_school_head_qingjia).performClick();
        Intent leave = nextStarted(main);
        assertEquals(ForLeaveActivity.class.getName(), leave.getComponent().getClassName());
        // The extra tells the leave screen which screen opened it.
        assertEquals("SchoolFragment", leave.getStringExtra("WhereToForLeave"));

        // 扩展 shows the other rows and becomes 校车; 收起 folds them again
        head.findViewById(R.id.tv_school_more_or_bus).performClick();
        assertEquals(View.VISIBLE, head.findViewById(R.id.the_third).getVisibility());
        assertEquals("校车", text(head, R.id.tv_school_more_or_bus));
        assertEquals("通讯录", text(head, R.id.tv_school_payment_or_office));
        int[] entries = {R.id.tv_school_more_or_bus, R.id.tv_school_payment_or_office, R.id.tv_school_schedule,
                R.id.tv_school_mailbox};
        Class<?>[] screens = {SchoolBusActivity.class, ContactsActivity.class, ScheduleActivity.class, MailboxActivity.class};
        for (int i = 0; i < entries.length; i++) {
            head.findViewById(entries[i]).performClick();
            assertEquals(screens[i].getName(), nextStarted(main).getComponent().getClassName());
        }
        head.findViewById(R.id.tv_school_retract).performClick();
        assertEquals(View.GONE, head.findViewById(R.id.the_third).getVisibility());
        assertEquals("扩展", text(head, R.id.tv_school_more_or_bus));
    }

    @Test
    public void teacherSeesTheClassFeedWithoutChildIconAndOpensTheOa() {
        MainActivity main = loginAs(TEACHER_PHONE);
        SchoolFragment school = school(main);
        waitFor(() -> rows(school) == 4);
        assertEquals(View.GONE, school.ivChildHead.getVisibility());
        assertEquals("本班可见", text(row(school, "运动会开幕式"), R.id.tv_growth_record_scope));
        school.mHeadView.findViewById(R.id.tv_school_more_or_bus).performClick();
        // For a teacher the slot that reads contacts for a parent opens the OA screen instead.
        assertEquals("校园OA", text(school.mHeadView, R.id.tv_school_payment_or_office));
        school.mHeadView.findViewById(R.id.tv_school_payment_or_office).performClick();
        assertEquals(SchoolOaActivity.class.getName(), nextStarted(main).getComponent().getClassName());
    }

    @Test
    public void emptyFeedShowsNoRows() {
        // Every record of class 11 is removed before login, and the test expects the parent's feed
        // to be empty afterwards.
        for (JsonObject record : server.store.where("growth_records", "class_id", "11")) {
            server.store.remove("growth_records", Store.str(record, "id"));
        }
        SchoolFragment school = school(loginAs(PARENT_PHONE));
        // An empty first page already produces the all-loaded toast.
        waitFor(() -> "已经获取所有萌萌圈".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, rows(school));
    }
}
