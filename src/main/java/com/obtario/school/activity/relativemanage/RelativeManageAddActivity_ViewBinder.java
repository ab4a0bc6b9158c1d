/*
 * Supplies ButterKnife's finder with a factory for the add-relative form. bind returns a
 * RelativeManageAddActivity_ViewBinding that wires the form and serves as its Unbinder.
 */
package com.obtario.school.activity.relativemanage;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RelativeManageAddActivity_ViewBinder implements ViewBinder<RelativeManageAddActivity> {
  @Override
  public Unbinder bind(Finder finder, RelativeManageAddActivity target, Object source) {
    return new RelativeManageAddActivity_ViewBinding<>(target, finder, source);
  }
}
