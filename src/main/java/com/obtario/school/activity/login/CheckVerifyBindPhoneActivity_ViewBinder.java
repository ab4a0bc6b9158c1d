/*
 * Turns a bind request for CheckVerifyBindPhoneActivity into a new
 * CheckVerifyBindPhoneActivity_ViewBinding, which does its lookups at once and is returned as the
 * Unbinder.
 */
package com.obtario.school.activity.login;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CheckVerifyBindPhoneActivity_ViewBinder implements ViewBinder<CheckVerifyBindPhoneActivity> {
  @Override
  public Unbinder bind(Finder finder, CheckVerifyBindPhoneActivity target, Object source) {
    return new CheckVerifyBindPhoneActivity_ViewBinding<>(target, finder, source);
  }
}
