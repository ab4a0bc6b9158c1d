/*
 * Supplies ButterKnife with the binder for RecipesActivity: bind hands the target, finder and
 * source to a new RecipesActivity_ViewBinding, which does the work.
 */
package com.obtario.school.activity.schoolHead;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RecipesActivity_ViewBinder implements ViewBinder<RecipesActivity> {
  @Override
  public Unbinder bind(final Finder finder, final RecipesActivity target, Object source) {
    return new RecipesActivity_ViewBinding<>(target, finder, source);
  }
}
