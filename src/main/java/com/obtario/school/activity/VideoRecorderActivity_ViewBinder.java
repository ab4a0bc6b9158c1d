/*
 * Butter Knife hook for VideoRecorderActivity: bind passes its arguments to
 * VideoRecorderActivity_ViewBinding and returns that binding as the Unbinder.
 */
package com.obtario.school.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class VideoRecorderActivity_ViewBinder implements ViewBinder<VideoRecorderActivity> {
  @Override
  public Unbinder bind(Finder finder, VideoRecorderActivity target, Object source) {
    return new VideoRecorderActivity_ViewBinding<>(target, finder, source);
  }
}
