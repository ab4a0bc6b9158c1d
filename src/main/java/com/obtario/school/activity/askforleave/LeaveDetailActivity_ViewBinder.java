/*
 * Butter Knife entry point: bind creates a LeaveDetailActivity_ViewBinding for the target and
 * source and returns it as the Unbinder.
 */
package com.obtario.school.activity.askforleave;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LeaveDetailActivity_ViewBinder implements ViewBinder<LeaveDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, LeaveDetailActivity target, Object source) {
    return new LeaveDetailActivity_ViewBinding<>(target, finder, source);
  }
}
