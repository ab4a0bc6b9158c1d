/*
 * Gives ButterKnife the binder for ShiNiuShop; bind only constructs a ShiNiuShop_ViewBinding for
 * the given target, finder and source.
 */
package com.obtario.school.activity.schoolHead;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ShiNiuShop_ViewBinder implements ViewBinder<ShiNiuShop> {
  @Override
  public Unbinder bind(final Finder finder, final ShiNiuShop target, Object source) {
    return new ShiNiuShop_ViewBinding<>(target, finder, source);
  }
}
