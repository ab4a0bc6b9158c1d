/*
 * Butter Knife hook for MainActivity: bind builds a MainActivity_ViewBinding, which binds the
 * views and is later used to unbind them.
 */
package com.obtario.school.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MainActivity_ViewBinder implements ViewBinder<MainActivity> {
  @Override
  public Unbinder bind(Finder finder, MainActivity target, Object source) {
    return new MainActivity_ViewBinding<>(target, finder, source);
  }
}
