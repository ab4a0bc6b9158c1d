/*
 * Binds VideoPlayerActivity's video view, its surrounding frame layout and the custom toolbar by
 * id when constructed, and sets those three fields back to null on unbind.
 */
package com.obtario.school.activity;

import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.obtario.school.R;
import com.obtario.school.ui.CustomToolbar;

import org.song.videoplayer.DemoQSVideoView;

public class VideoPlayerActivity_ViewBinding<T extends VideoPlayerActivity> implements Unbinder {
  protected T target;

  public VideoPlayerActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup throws if the id is absent from the source or its view is not of the named
    // class, so the layout must contain all three views.
    target.demoVideoView = finder.findRequiredViewAsType(source, R.id.vv_video_view, "field 'demoVideoView'", DemoQSVideoView.class);
    target.flVideoView = finder.findRequiredViewAsType(source, R.id.fl_videoView, "field 'flVideoView'", FrameLayout.class);
    target.mToolbar = finder.findRequiredViewAsType(source, R.id.ctb_toolbar, "field 'mToolbar'", CustomToolbar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.demoVideoView = null;
    target.flVideoView = null;
    target.mToolbar = null;

    this.target = null;
  }
}
