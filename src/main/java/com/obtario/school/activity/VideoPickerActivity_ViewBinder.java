/*
 * Butter Knife hook for VideoPickerActivity: bind passes its arguments to
 * VideoPickerActivity_ViewBinding and returns that binding as the Unbinder.
 */
package com.obtario.school.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class VideoPickerActivity_ViewBinder implements ViewBinder<VideoPickerActivity> {
  @Override
  public Unbinder bind(Finder finder, VideoPickerActivity target, Object source) {
    return new VideoPickerActivity_ViewBinding<>(target, finder, source);
  }
}
