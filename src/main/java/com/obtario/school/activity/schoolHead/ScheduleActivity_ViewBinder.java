/*
 * Supplies ButterKnife with the binder for ScheduleActivity; bind just builds a
 * ScheduleActivity_ViewBinding from the target, finder and source.
 */
package com.obtario.school.activity.schoolHead;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ScheduleActivity_ViewBinder implements ViewBinder<ScheduleActivity> {
  @Override
  public Unbinder bind(final Finder finder, final ScheduleActivity target, Object source) {
    return new ScheduleActivity_ViewBinding<>(target, finder, source);
  }
}
