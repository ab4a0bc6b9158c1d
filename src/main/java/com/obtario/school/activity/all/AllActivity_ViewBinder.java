/*
 * Butter Knife entry point: bind returns a new AllActivity_ViewBinding, which performs the
 * lookups, as the Unbinder.
 */
package com.obtario.school.activity.all;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AllActivity_ViewBinder implements ViewBinder<AllActivity> {
  @Override
  public Unbinder bind(Finder finder, AllActivity target, Object source) {
    return new AllActivity_ViewBinding<>(target, finder, source);
  }
}
