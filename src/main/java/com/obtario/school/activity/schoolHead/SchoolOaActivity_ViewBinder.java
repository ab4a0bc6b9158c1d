/*
 * Supplies ButterKnife with the binder for SchoolOaActivity; bind only builds a
 * SchoolOaActivity_ViewBinding from the target, finder and source.
 */
package com.obtario.school.activity.schoolHead;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SchoolOaActivity_ViewBinder implements ViewBinder<SchoolOaActivity> {
  @Override
  public Unbinder bind(final Finder finder, final SchoolOaActivity target, Object source) {
    return new SchoolOaActivity_ViewBinding<>(target, finder, source);
  }
}
