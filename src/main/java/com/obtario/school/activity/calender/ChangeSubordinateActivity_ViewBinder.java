/*
 * Hands a ChangeSubordinateActivity and its view source to ChangeSubordinateActivity_ViewBinding,
 * which fills the views now and clears them on unbind.
 */
package com.obtario.school.activity.calender;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChangeSubordinateActivity_ViewBinder implements ViewBinder<ChangeSubordinateActivity> {
  @Override
  public Unbinder bind(Finder finder, ChangeSubordinateActivity target, Object source) {
    return new ChangeSubordinateActivity_ViewBinding<>(target, finder, source);
  }
}
