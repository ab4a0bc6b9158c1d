/*
 * Reuses the image picker for videos. getMediaUri switches the media query that already runs in
 * super.onCreate, the grid allows one choice, and the toolbar button posts that video through
 * VideoRecorderActivity.postVideo instead of returning paths.
 */
package com.obtario.school.activity;

import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AbsListView;

import com.obtario.school.R;

import java.util.ArrayList;

/**
 * 本地视频: the chosen video is posted as a growth record; the new record goes back as "Result".
 */
public class VideoPickerActivity extends ImagePickerActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mToolbar.setCustomTitle(getString(R.string.growth_local_video));
        mToolbar.getCustomButton().setText(R.string.growth_post);
        gvMedia.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
    }

    @Override
    Uri getMediaUri() {
        return MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
    }

    @Override
    void onPick(View view) {
        ArrayList<String> checked = getCheckedPaths();
        // With nothing chosen the button does nothing; otherwise it is disabled so a second tap
        // cannot post twice.
        if (!checked.isEmpty()) {
            view.setEnabled(false);
            VideoRecorderActivity.postVideo(this, checked.get(0), view);
        }
    }
}
