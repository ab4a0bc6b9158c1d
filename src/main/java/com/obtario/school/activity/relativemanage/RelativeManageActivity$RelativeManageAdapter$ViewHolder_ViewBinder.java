/*
 * Supplies ButterKnife's finder with a factory for the adapter's row holder. bind builds a
 * ViewHolder_ViewBinding that fills the holder's view fields and is returned as the Unbinder that
 * later clears them.
 */
package com.obtario.school.activity.relativemanage;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RelativeManageActivity$RelativeManageAdapter$ViewHolder_ViewBinder implements ViewBinder<RelativeManageActivity.RelativeManageAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, RelativeManageActivity.RelativeManageAdapter.ViewHolder target, Object source) {
    return new RelativeManageActivity$RelativeManageAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
