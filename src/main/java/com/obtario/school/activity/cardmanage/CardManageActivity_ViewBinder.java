/*
 * Hands a CardManageActivity and its view source to CardManageActivity_ViewBinding, which binds
 * its views and returns the Unbinder.
 */
package com.obtario.school.activity.cardmanage;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CardManageActivity_ViewBinder implements ViewBinder<CardManageActivity> {
  @Override
  public Unbinder bind(Finder finder, CardManageActivity target, Object source) {
    return new CardManageActivity_ViewBinding<>(target, finder, source);
  }
}
