/*
 * Hands a CardManageAddActivity and its view source to CardManageAddActivity_ViewBinding, which
 * binds its views and returns the Unbinder.
 */
package com.obtario.school.activity.cardmanage;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CardManageAddActivity_ViewBinder implements ViewBinder<CardManageAddActivity> {
  @Override
  public Unbinder bind(Finder finder, CardManageAddActivity target, Object source) {
    return new CardManageAddActivity_ViewBinding<>(target, finder, source);
  }
}
