/*
 * Binds a CheckVerifyActivity by building a CheckVerifyActivity_ViewBinding over the source; the
 * caller keeps the returned Unbinder to release the views.
 */
package com.obtario.school.activity.login;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CheckVerifyActivity_ViewBinder implements ViewBinder<CheckVerifyActivity> {
  @Override
  public Unbinder bind(Finder finder, CheckVerifyActivity target, Object source) {
    return new CheckVerifyActivity_ViewBinding<>(target, finder, source);
  }
}
