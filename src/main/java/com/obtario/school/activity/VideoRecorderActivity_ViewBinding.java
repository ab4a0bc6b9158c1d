/*
 * Binds VideoRecorderActivity's preview surface, progress bar, record button and custom toolbar by
 * id, and clears the four fields on unbind.
 */
package com.obtario.school.activity;

import android.view.SurfaceView;
import android.widget.Button;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.obtario.school.R;
import com.obtario.school.ui.CustomToolbar;

public class VideoRecorderActivity_ViewBinding<T extends VideoRecorderActivity> implements Unbinder {
  protected T target;

  public VideoRecorderActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Lookups run in this order and stop at the first missing or mistyped view, throwing an error
    // that quotes the field name.
    target.sfvPreview = finder.findRequiredViewAsType(source, R.id.sfv_recorder, "field 'sfvPreview'", SurfaceView.class);
    target.pbProgress = finder.findRequiredViewAsType(source, R.id.pb_video_progress, "field 'pbProgress'", ProgressBar.class);
    target.btnRecord = finder.findRequiredViewAsType(source, R.id.btn_record, "field 'btnRecord'", Button.class);
    target.mToolbar = finder.findRequiredViewAsType(source, R.id.ctb_toolbar, "field 'mToolbar'", CustomToolbar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Only one unbind is allowed per binding; after it the activity fields are null, so code
    // running later must not use them.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.sfvPreview = null;
    target.pbProgress = null;
    target.btnRecord = null;
    target.mToolbar = null;

    this.target = null;
  }
}
