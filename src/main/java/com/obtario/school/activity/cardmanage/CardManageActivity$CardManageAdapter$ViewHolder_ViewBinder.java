/*
 * Hands a CardManageAdapter ViewHolder and its item view to the matching ViewBinding, which fills
 * the holder's six views and clears them on unbind.
 */
package com.obtario.school.activity.cardmanage;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CardManageActivity$CardManageAdapter$ViewHolder_ViewBinder implements ViewBinder<CardManageActivity.CardManageAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, CardManageActivity.CardManageAdapter.ViewHolder target,
      Object source) {
    return new CardManageActivity$CardManageAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
