/*
 * Hands a CalendarActivity and its view source to CalendarActivity_ViewBinding, whose constructor
 * fills the views and whose unbind clears them.
 */
package com.obtario.school.activity.calender;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CalendarActivity_ViewBinder implements ViewBinder<CalendarActivity> {
  @Override
  public Unbinder bind(Finder finder, CalendarActivity target, Object source) {
    return new CalendarActivity_ViewBinding<>(target, finder, source);
  }
}
