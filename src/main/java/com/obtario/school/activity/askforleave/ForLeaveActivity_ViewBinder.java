/*
 * Butter Knife entry point: bind creates a ForLeaveActivity_ViewBinding for the target and source
 * and returns it as the Unbinder.
 */
package com.obtario.school.activity.askforleave;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ForLeaveActivity_ViewBinder implements ViewBinder<ForLeaveActivity> {
  @Override
  public Unbinder bind(Finder finder, ForLeaveActivity target, Object source) {
    return new ForLeaveActivity_ViewBinding<>(target, finder, source);
  }
}
