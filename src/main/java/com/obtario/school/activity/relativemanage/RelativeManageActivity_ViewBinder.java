/*
 * Supplies ButterKnife's finder with a factory for the relatives list screen. bind returns a
 * RelativeManageActivity_ViewBinding that wires the screen's views and serves as its Unbinder.
 */
package com.obtario.school.activity.relativemanage;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RelativeManageActivity_ViewBinder implements ViewBinder<RelativeManageActivity> {
  @Override
  public Unbinder bind(Finder finder, RelativeManageActivity target, Object source) {
    return new RelativeManageActivity_ViewBinding<>(target, finder, source);
  }
}
