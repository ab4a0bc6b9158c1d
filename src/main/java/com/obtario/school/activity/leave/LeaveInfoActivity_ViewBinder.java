/*
 * Builds a LeaveInfoActivity_ViewBinding for the given activity and source and returns it as the
 * Unbinder that later clears those bindings.
 */
package com.obtario.school.activity.leave;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LeaveInfoActivity_ViewBinder implements ViewBinder<LeaveInfoActivity> {
  @Override
  public Unbinder bind(Finder finder, LeaveInfoActivity target, Object source) {
    return new LeaveInfoActivity_ViewBinding<>(target, finder, source);
  }
}
