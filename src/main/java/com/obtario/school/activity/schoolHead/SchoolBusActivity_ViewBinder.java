/*
 * Supplies ButterKnife with the binder for SchoolBusActivity; bind just creates a
 * SchoolBusActivity_ViewBinding from the target, finder and source.
 */
package com.obtario.school.activity.schoolHead;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SchoolBusActivity_ViewBinder implements ViewBinder<SchoolBusActivity> {
  @Override
  public Unbinder bind(final Finder finder, final SchoolBusActivity target, Object source) {
    return new SchoolBusActivity_ViewBinding<>(target, finder, source);
  }
}
