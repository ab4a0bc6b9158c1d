/*
 * Creates a LoginActivity_ViewBinding for a LoginActivity and source, and returns it as the
 * Unbinder used later to release the bound views.
 */
package com.obtario.school.activity.login;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LoginActivity_ViewBinder implements ViewBinder<LoginActivity> {
  @Override
  public Unbinder bind(Finder finder, LoginActivity target, Object source) {
    return new LoginActivity_ViewBinding<>(target, finder, source);
  }
}
