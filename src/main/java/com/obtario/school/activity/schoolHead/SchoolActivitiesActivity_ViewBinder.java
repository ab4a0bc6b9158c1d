/*
 * Gives ButterKnife the binder for SchoolActivitiesActivity; bind only constructs a
 * SchoolActivitiesActivity_ViewBinding for the given target, finder and source.
 */
package com.obtario.school.activity.schoolHead;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SchoolActivitiesActivity_ViewBinder implements ViewBinder<SchoolActivitiesActivity> {
  @Override
  public Unbinder bind(final Finder finder, final SchoolActivitiesActivity target, Object source) {
    return new SchoolActivitiesActivity_ViewBinding<>(target, finder, source);
  }
}
