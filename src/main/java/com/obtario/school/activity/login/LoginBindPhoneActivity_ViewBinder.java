/*
 * Lets Butter Knife bind a LoginBindPhoneActivity by creating its ViewBinding, which is returned
 * as the Unbinder used later for teardown.
 */
package com.obtario.school.activity.login;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LoginBindPhoneActivity_ViewBinder implements ViewBinder<LoginBindPhoneActivity> {
  @Override
  public Unbinder bind(Finder finder, LoginBindPhoneActivity target, Object source) {
    return new LoginBindPhoneActivity_ViewBinding<>(target, finder, source);
  }
}
