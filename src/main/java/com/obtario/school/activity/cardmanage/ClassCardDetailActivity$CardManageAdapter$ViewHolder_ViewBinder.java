/*
 * Binder for the card-row holder of the class-card detail screen. Each bind call creates a new
 * binding that fills that holder's row views from the given source.
 */
package com.obtario.school.activity.cardmanage;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ClassCardDetailActivity$CardManageAdapter$ViewHolder_ViewBinder implements ViewBinder<ClassCardDetailActivity.CardManageAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, ClassCardDetailActivity.CardManageAdapter.ViewHolder target, Object source) {
    return new ClassCardDetailActivity$CardManageAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
