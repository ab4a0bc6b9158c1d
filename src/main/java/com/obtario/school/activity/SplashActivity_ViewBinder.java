/*
 * Butter Knife hook for SplashActivity: bind constructs a SplashActivity_ViewBinding and hands it
 * back as the Unbinder.
 */
package com.obtario.school.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SplashActivity_ViewBinder implements ViewBinder<SplashActivity> {
  @Override
  public Unbinder bind(Finder finder, SplashActivity target, Object source) {
    return new SplashActivity_ViewBinding<>(target, finder, source);
  }
}
