/*
 * Butter Knife entry point: bind builds an AskForLeaveActivity_ViewBinding, which does every
 * lookup and the click wiring, and returns it as the Unbinder.
 */
package com.obtario.school.activity.askforleave;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AskForLeaveActivity_ViewBinder implements ViewBinder<AskForLeaveActivity> {
  @Override
  public Unbinder bind(Finder finder, AskForLeaveActivity target, Object source) {
    return new AskForLeaveActivity_ViewBinding<>(target, finder, source);
  }
}
