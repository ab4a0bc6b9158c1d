/*
 * Butter Knife entry point for ChangeStateActivity: bind just constructs a
 * ChangeStateActivity_ViewBinding, which performs every lookup and listener assignment.
 */
package com.obtario.school.activity.setting;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

@SuppressWarnings("ALL")
public final class ChangeStateActivity_ViewBinder implements ViewBinder<ChangeStateActivity> {
  @Override
  public Unbinder bind(Finder finder, ChangeStateActivity target, Object source) {
    return new ChangeStateActivity_ViewBinding<>(target, finder, source);
  }
}
