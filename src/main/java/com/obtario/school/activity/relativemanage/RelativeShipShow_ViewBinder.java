/*
 * Supplies ButterKnife's finder with a factory for the relationship picker. bind returns a
 * RelativeShipShow_ViewBinding that wires the picker and serves as its Unbinder.
 */
package com.obtario.school.activity.relativemanage;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RelativeShipShow_ViewBinder implements ViewBinder<RelativeShipShow> {
  @Override
  public Unbinder bind(Finder finder, RelativeShipShow target, Object source) {
    return new RelativeShipShow_ViewBinding<>(target, finder, source);
  }
}
