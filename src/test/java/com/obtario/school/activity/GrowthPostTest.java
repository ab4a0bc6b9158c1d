/*
 * Drives the growth-record features end to end against the campus server that AppTest starts. Most
 * tests log in, open the school tab's post menu, and let a picker, camera, recorder or player
 * finish. Its result is then replayed into MainActivity with receiveResult, because Robolectric
 * does not deliver results by itself. Each test then checks the stored record in server.store and
 * the first row of the school feed. Fake media comes from MediaProvider, whose static lists
 * outlive a test, so each test that uses them clears them first. The helpers rely on the order the
 * app imposes: answer only after the screen is finishing, and read started intents once each.
 */
package com.obtario.school.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.Fragment;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.obtario.school.AppTest;
import com.obtario.school.R;
import com.obtario.school.activity.school.PostMMQActivity;
import com.obtario.school.fragment.SchoolFragment;
import com.obtario.school.fragment.SchoolFragmentTest;
import com.obtario.school.server.CampusServer;
import com.obtario.school.ui.CustomToolbar;
import com.obtario.school.ui.MMQImageLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Posting growth records from the school tab, the big-image viewer and the video player. */
public class GrowthPostTest extends AppTest {

    /** The device's media library: the files a test put there, images or videos by the asked table. */
    public static class MediaProvider extends ContentProvider {
        /**
         * Static, so the provider instance Robolectric creates sees what the test added. The lists
         * persist between tests until cleared.
         */
        static final List<String> images = new ArrayList<>();
        static final List<String> videos = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Each row holds only the path, so a query must ask for exactly one column, or addRow
            // rejects the row's length.
            MatrixCursor cursor = new MatrixCursor(projection);
            // Any table whose path contains "video" gets the video list; every other table gets
            // the images.
            for (String path : uri.getPath().contains("video") ? videos : images) {
                cursor.addRow(new Object[]{path});
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    static String mediaFile(String dir, String name) throws IOException {
        // Three bytes make a real, non-empty file under the app's external folder of that type.
        // Its absolute path is what the tests later compare with stored values.
        File file = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(dir), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{1, 2, 3});
        }
        return file.getAbsolutePath();
    }

    static SchoolFragment school(MainActivity main) {
        // Scans the fragments the manager holds and returns the first SchoolFragment. A missing
        // tab fails with an AssertionError instead of a null.
        for (Fragment fragment : main.getFragmentManager().getFragments()) {
            if (fragment instanceof SchoolFragment) {
                return (SchoolFragment) fragment;
            }
        }
        throw new AssertionError("no school tab");
    }

    static Button button(Activity screen) {
        return ((CustomToolbar) screen.findViewById(R.id.ctb_toolbar)).getCustomButton();
    }

    static int rows(SchoolFragment school) {
        // The adapter counts header views too. With one header and two records it reports 3,
        // giving 2 rows.
        return school.lvContainer.getAdapter().getCount() - school.lvContainer.getHeaderViewsCount();
    }

    /** The content of the feed's first record, or null without records. */
    static String firstContent(SchoolFragment school) {
        // Checks rows first, so an empty feed yields null rather than a view built at a
        // header-only position.
        return rows(school) == 0 ? null : ((TextView) firstRow(school).findViewById(R.id.tv_growth_record_content)).getText().toString();
    }

    /** The record posted last. */
    JsonObject latest() {
        List<JsonObject> records = server.store.all("growth_records");
        // The last element of the table's list. An empty table makes get(-1) throw.
        return records.get(records.size() - 1);
    }

    /** The feed's first record as the list draws it. */
    static View firstRow(SchoolFragment school) {
        ListAdapter adapter = school.lvContainer.getAdapter();
        // Builds a fresh row with a null convertView at the first position after the headers. It
        // reflects the adapter's data, not a view already on screen.
        return adapter.getView(school.lvContainer.getHeaderViewsCount(), null, school.lvContainer);
    }

    static <T extends View> T find(View root, Class<T> type) {
        // Depth-first, and the root itself counts. The first match wins, and null means none in
        // the tree.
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

    /** Taps a row of the latest popup list (the post menu, the viewer's menu). */
    static void choose(int position) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView list = find(dialog.getWindow().getDecorView(), ListView.class);
        // A null view is accepted, and the id passed equals the position.
        list.performItemClick(null, position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The post menu's entry: the screen it asks a result of. */
    static Intent postMenu(MainActivity main, int position) {
        click(main, R.id.ib_post);
        choose(position);
        // Reading the started-for-result entry consumes it, so the next call sees the following
        // start.
        return shadowOf(main).getNextStartedActivityForResult().intent;
    }

    /** A screen that finished with a result hands it to the school tab. */
    static void answer(MainActivity main, Intent request, Activity screen) {
        // The result code and intent are set by the time the screen finishes, so waiting for
        // isFinishing comes before reading them.
        waitFor(screen::isFinishing);
        shadowOf(main).receiveResult(request, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        // Idling lets main and its school tab handle the result, which may start the next screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A record of the store, in the shape the server keeps. */
    public static JsonObject record(CampusServer server, String userId, String identity, String content, String... pictures) {
        JsonObject record = new JsonObject();
        record.addProperty("user_id", userId);
        record.addProperty("identity", identity);
        record.addProperty("class_id", "11");
        record.addProperty("school_id", "1");
        record.addProperty("scope", "3");
        record.addProperty("content", content);
        // The minutes come from the current record count, zero-padded, so each inserted record
        // sorts later: the first gets 00, the third 02.
        record.addProperty("create_time", String.format("2026-12-10 10:%02d", server.store.all("growth_records").size()));
        record.addProperty("activity_id", "");
        JsonArray list = new JsonArray();
        for (String picture : pictures) {
            list.add(picture);
        }
        record.add("pictures", list);
        // The object insert returns is what callers read "id" from.
        return server.store.insert("growth_records", record);
    }

    @Test
    public void postsTwoAlbumPhotosWithText() throws IOException {
        Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
        MediaProvider.images.clear();
        MediaProvider.images.add(mediaFile(Environment.DIRECTORY_PICTURES, "a.jpg"));
        MediaProvider.images.add(mediaFile(Environment.DIRECTORY_PICTURES, "b.jpg"));
        MainActivity main = loginAs(PARENT_PHONE);
        Intent pick = postMenu(main, 2);
        ImagePickerActivity picker = start(pick, ImagePickerActivity.class);
        // Selects both album entries at positions 0 and 1, in the order MediaProvider lists them.
        picker.gvMedia.performItemClick(null, 0, 0);
        picker.gvMedia.performItemClick(null, 1, 1);
        button(picker).performClick();
        answer(main, pick, picker);

        // The picker's result makes main start the post screen for a result, which is read here.
        Intent postIntent = shadowOf(main).getNextStartedActivityForResult().intent;
        PostMMQActivity post = start(postIntent, PostMMQActivity.class);
        ((EditText) post.findViewById(R.id.et_post_content)).setText("春游\n去公园");
        button(post).performClick();
        answer(main, postIntent, post);

        JsonObject stored = latest();
        // The stored pictures must equal the picked paths in order, compared as JSON arrays.
        assertEquals(new Gson().toJsonTree(MediaProvider.images), stored.get("pictures"));
        // The ids checked are those the store holds for the parent login.
        assertEquals("21", stored.get("user_id").getAsString());
        assertEquals("1", stored.get("identity").getAsString());
        assertEquals("11", stored.get("class_id").getAsString());
        assertEquals("春游\n去公园", firstContent(school(main)));
        assertEquals("本班可见", ((TextView) firstRow(school(main)).findViewById(R.id.tv_growth_record_scope)).getText().toString());
        waitFor(() -> "发布成功 5".equals(SchoolFragmentTest.scoreToast()));
    }

    @Test
    public void postsACameraPhoto() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // As on a device, the public folders (Pictures) are inside the external storage.
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        MainActivity main = loginAs(TEACHER_PHONE);
        Intent camera = postMenu(main, 1);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // A camera may answer with an empty Intent as well as with none.
        shadowOf(main).receiveResult(camera, Activity.RESULT_OK, new Intent());
        assertEquals(PostMMQActivity.class.getName(), shadowOf(main).getNextStartedActivityForResult().intent.getComponent().getClassName());
        shadowOf(main).receiveResult(camera, Activity.RESULT_OK, null);

        Intent postIntent = shadowOf(main).getNextStartedActivityForResult().intent;
        PostMMQActivity post = start(postIntent, PostMMQActivity.class);
        // Tapping the scope opens a popup list; row 0 is the scope stored as "1".
        click(post, R.id.tv_post_scope);
        choose(0);
        assertEquals("所有人可见", text(post, R.id.tv_post_scope));
        button(post).performClick();
        answer(main, postIntent, post);

        JsonObject stored = latest();
        assertEquals("41", stored.get("user_id").getAsString());
        // The taken photo is stored by path, so only the folder part is checked.
        assertTrue(stored.get("pictures").getAsJsonArray().get(0).getAsString().contains("obtario_photo/"));
        assertEquals("2", stored.get("identity").getAsString());
        assertEquals("1", stored.get("scope").getAsString());
        assertTrue(((TextView) firstRow(school(main)).findViewById(R.id.tv_growth_record_name)).getText().toString().startsWith("张老师"));
        waitFor(() -> "发布成功 5".equals(SchoolFragmentTest.scoreToast()));
    }

    @Test
    public void postsARecordedVideo() throws IOException {
        MainActivity main = loginAs(PARENT_PHONE);
        Intent record = postMenu(main, 0);
        VideoRecorderActivity recorder = start(record, VideoRecorderActivity.class);
        // The first tap starts recording, and the label check proves it. The second tap stops it
        // and finishes the recorder with its result.
        click(recorder, R.id.btn_record);
        assertEquals("停止", text(recorder, R.id.btn_record));
        // The camera writes the clip while it records.
        new FileOutputStream(VideoRecorderActivity.getTempFile()).close();
        click(recorder, R.id.btn_record);
        answer(main, record, recorder);

        JsonObject video = latest().getAsJsonObject("video");
        assertTrue(new File(video.get("video_url").getAsString()).exists());
        // After posting, the clip lives at video_url and the temp path is gone.
        assertFalse(VideoRecorderActivity.getTempFile().exists());
        assertTrue(video.get("thumb_url").getAsString().endsWith(".jpg"));
        // A video post has no text, so the row's content is empty rather than null.
        assertEquals("", firstContent(school(main)));
        assertTrue(firstRow(school(main)).findViewById(R.id.iv_growth_record_image) != null);
        waitFor(() -> "发布成功 5".equals(SchoolFragmentTest.scoreToast()));
    }

    @Test
    public void postsAPickedVideo() throws IOException {
        Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
        MediaProvider.videos.clear();
        MediaProvider.videos.add(mediaFile(Environment.DIRECTORY_MOVIES, "party.mp4"));
        MainActivity main = loginAs(PARENT_PHONE);
        Intent pick = postMenu(main, 3);
        VideoPickerActivity picker = start(pick, VideoPickerActivity.class);
        picker.gvMedia.performItemClick(null, 0, 0);
        button(picker).performClick();
        answer(main, pick, picker);

        assertEquals(MediaProvider.videos.get(0), latest().getAsJsonObject("video").get("video_url").getAsString());
        assertTrue(firstRow(school(main)).findViewById(R.id.iv_growth_record_image) != null);
        waitFor(() -> "发布成功 5".equals(SchoolFragmentTest.scoreToast()));
    }

    /** Leaves the post screen of the request without posting. */
    static void leave(MainActivity main, Intent request, Class<? extends Activity> type) {
        Activity screen = start(request, type);
        screen.onBackPressed();
        answer(main, request, screen);
    }

    @Test
    public void onlyAPostedRecordEarnsPoints() {
        MainActivity main = loginAs(PARENT_PHONE);
        Intent pick = postMenu(main, 2);
        // An empty ImageList. The same intent is delivered twice: once to open a post screen that
        // is left, and once to post.
        Intent photos = new Intent().putStringArrayListExtra("ImageList", new ArrayList<>());
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, photos);
        leave(main, shadowOf(main).getNextStartedActivityForResult().intent, PostMMQActivity.class);
        leave(main, postMenu(main, 0), VideoRecorderActivity.class);
        leave(main, postMenu(main, 3), VideoPickerActivity.class);
        // Counted after every abandoned screen, so the final check proves leaving them showed no
        // toast.
        int toasts = ShadowToast.shownToastCount();

        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, photos);
        Intent postIntent = shadowOf(main).getNextStartedActivityForResult().intent;
        PostMMQActivity post = start(postIntent, PostMMQActivity.class);
        ((EditText) post.findViewById(R.id.et_post_content)).setText("你好");
        button(post).performClick();
        answer(main, postIntent, post);
        waitFor(() -> "发布成功 5".equals(SchoolFragmentTest.scoreToast()));
        // Exactly one point change of type add: the three abandoned screens earned none.
        assertEquals(1, server.store.where("point_changes", "type", "add").size());
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
    }

    @Test
    public void bigImagesPageSaveAndDeleteOwnRecord() {
        // Inserted before login, so the first feed load already contains the two-picture record.
        String id = record(server, "21", "1", "两张", "http://img.campus.example/1.jpg", "http://img.campus.example/2.jpg").get("id").getAsString();
        MainActivity main = loginAs(PARENT_PHONE);
        SchoolFragment school = school(main);
        waitFor(() -> "两张".equals(firstContent(school)));
        // Position 1 is the first record after the header; selecting it lays out that row so its
        // image grid can be found.
        school.lvContainer.setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        MMQImageLayout grid = find(school.lvContainer, MMQImageLayout.class);
        grid.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        ViewPager pager = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ViewPager.class);
        assertEquals(2, pager.getAdapter().getCount());
        pager.setCurrentItem(1);
        // A second of looper time lets the pager settle on page 2 and start loading its picture.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Kept so the same viewer can be shown again for the second menu.
        Dialog viewer = ShadowDialog.getLatestDialog();
        // The page view added last, taken here as the photo of the selected page.
        View photo = pager.getChildAt(pager.getChildCount() - 1);
        waitFor(() -> ((ImageView) photo).getDrawable() != null); // the picture has come
        // A down event with no up, followed by a second of looper time, brings up the viewer's
        // menu that choose taps.
        photo.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        choose(1);
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("图片保存到: "));
        // The saved path follows the toast's prefix, and that file must exist.
        assertTrue(new File(ShadowToast.getTextOfLatestToast().substring("图片保存到: ".length())).exists());

        viewer.show();
        photo.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        choose(0);
        // The record must disappear both from the store and from the top of the feed.
        waitFor(() -> server.store.find("growth_records", id) == null && !"两张".equals(firstContent(school)));
    }

    @Test
    public void ownerDeletesAVideoFromThePlayer() {
        JsonObject video = new JsonObject();
        video.addProperty("thumb_url", "http://img.campus.example/v.jpg");
        video.addProperty("video_url", "http://video.campus.example/v.mp4");
        String id = record(server, "21", "1", "视频").get("id").getAsString();
        // Gives the record a video before login, so the feed shows a video thumbnail for it.
        server.store.find("growth_records", id).add("video", video);
        MainActivity main = loginAs(PARENT_PHONE);
        SchoolFragment school = school(main);
        waitFor(() -> "视频".equals(firstContent(school)));
        // Tapping the thumbnail starts the player for a result; its VideoUrl extra is checked
        // next.
        firstRow(school).findViewById(R.id.iv_growth_record_image).performClick();
        Intent play = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals("http://video.campus.example/v.mp4", play.getStringExtra("VideoUrl"));
        VideoPlayerActivity player = start(play, VideoPlayerActivity.class);
        // The player's toolbar button deletes the record. The store check after answer confirms it
        // is gone.
        button(player).performClick();
        answer(main, play, player);

        assertTrue(server.store.find("growth_records", id) == null);
        waitFor(() -> !"视频".equals(firstContent(school)));
    }

    @Test
    public void postWithNoTextAndNoImageIsRefused() {
        // Logging in first means an empty post is the only reason it can be refused.
        loginAs(PARENT_PHONE);
        int records = server.store.all("growth_records").size();
        PostMMQActivity post = start(PostMMQActivity.class, new Intent().putStringArrayListExtra("Image", new ArrayList<>()));
        button(post).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("未输入内容", ShadowToast.getTextOfLatestToast());
        // A refused post keeps the screen open and adds nothing to the store.
        assertFalse(post.isFinishing());
        assertEquals(records, server.store.all("growth_records").size());
    }

    @Test
    public void failedPostShowsTheModuleMessage() {
        loginAs(PARENT_PHONE);
        // Removing the logged-in parent's row makes the server answer the post with a failure.
        server.store.remove("parents", "21");
        PostMMQActivity post = start(PostMMQActivity.class, new Intent().putStringArrayListExtra("Image", new ArrayList<>()));
        ((EditText) post.findViewById(R.id.et_post_content)).setText("你好");
        button(post).performClick();
        waitFor(() -> "请求失败".equals(ShadowToast.getTextOfLatestToast()));
        // After the failure the post button is enabled again, so the user can retry.
        waitFor(() -> button(post).isEnabled());
        assertFalse(post.isFinishing());
    }
}
