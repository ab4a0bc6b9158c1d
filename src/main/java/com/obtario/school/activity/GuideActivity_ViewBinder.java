/*
 * Butter Knife's entry point for GuideActivity: bind only constructs a GuideActivity_ViewBinding,
 * which does the lookups and is returned as the Unbinder.
 */
package com.obtario.school.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GuideActivity_ViewBinder implements ViewBinder<GuideActivity> {
  @Override
  public Unbinder bind(Finder finder, GuideActivity target, Object source) {
    return new GuideActivity_ViewBinding<>(target, finder, source);
  }
}
