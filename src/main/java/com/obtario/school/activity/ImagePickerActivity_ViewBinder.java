/*
 * Butter Knife hook for ImagePickerActivity: bind passes finder, target and source to
 * ImagePickerActivity_ViewBinding and returns it as the Unbinder.
 */
package com.obtario.school.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ImagePickerActivity_ViewBinder implements ViewBinder<ImagePickerActivity> {
  @Override
  public Unbinder bind(Finder finder, ImagePickerActivity target, Object source) {
    return new ImagePickerActivity_ViewBinding<>(target, finder, source);
  }
}
