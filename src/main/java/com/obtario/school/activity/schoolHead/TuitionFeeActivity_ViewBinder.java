/*
 * Supplies ButterKnife with the binder for TuitionFeeActivity; bind simply builds a
 * TuitionFeeActivity_ViewBinding from the target, finder and source.
 */
package com.obtario.school.activity.schoolHead;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TuitionFeeActivity_ViewBinder implements ViewBinder<TuitionFeeActivity> {
  @Override
  public Unbinder bind(final Finder finder, final TuitionFeeActivity target, Object source) {
    return new TuitionFeeActivity_ViewBinding<>(target, finder, source);
  }
}
