/*
 * Creates a LeaveMessageActivity_ViewBinding for the given target and source and returns it as the
 * Unbinder.
 */
package com.obtario.school.activity.message;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LeaveMessageActivity_ViewBinder implements ViewBinder<LeaveMessageActivity> {
  @Override public Unbinder bind(Finder finder, LeaveMessageActivity target, Object source) {
    // Keep the returned Unbinder so the bound fields can be cleared later.
    return new LeaveMessageActivity_ViewBinding<>(target, finder, source);
  }
}
