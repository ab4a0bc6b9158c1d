/*
 * Butter Knife entry point: bind creates an ObtarioDetailActivity_ViewBinding for the target and
 * source and returns it as the Unbinder.
 */
package com.obtario.school.activity.about;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ObtarioDetailActivity_ViewBinder implements ViewBinder<ObtarioDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, ObtarioDetailActivity target, Object source) {
    return new ObtarioDetailActivity_ViewBinding<>(target, finder, source);
  }
}
