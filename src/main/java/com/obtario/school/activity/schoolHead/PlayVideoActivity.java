/*
 * Plays the video at the address passed as the "URL" extra in a VideoView with the standard media
 * controls. The toolbar's back button closes the page.
 */
package com.obtario.school.activity.schoolHead;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.MediaController;
import android.widget.VideoView;

import com.obtario.school.R;
import com.obtario.school.common.BaseActivity;
import com.obtario.school.ui.CustomToolbar;

/**
 * 萌萌播：播放发现页传来的视频地址（extra "URL"）
 */
public class PlayVideoActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_video);
        CustomToolbar toolbar = (CustomToolbar) findViewById(R.id.ctb_toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        VideoView videoView = (VideoView) findViewById(R.id.vv_play_video);
        videoView.setMediaController(new MediaController(this));
        // The extra is parsed as it arrives. start() is called at once in onCreate, and VideoView
        // holds the request until the stream is prepared.
        videoView.setVideoURI(Uri.parse(getIntent().getStringExtra("URL")));
        videoView.start();
    }
}
