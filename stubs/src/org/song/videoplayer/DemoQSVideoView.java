// Stand-in for the unserved QSVideoPlayer library: a FrameLayout hosting a platform VideoView, with
// the player members the app calls (setUp, play, release).
package org.song.videoplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.VideoView;

public class DemoQSVideoView extends FrameLayout {
    private final VideoView videoView;

    public DemoQSVideoView(Context context) {
        this(context, null);
    }

    public DemoQSVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    /** The video to play (a path or URL); the rest (a title) is not shown here. */
    public void setUp(String url, Object... objects) {
        videoView.setVideoPath(url);
    }

    public void play() {
        videoView.start();
    }

    public void release() {
        videoView.stopPlayback();
    }
}
