/*
 * Creates the ShowScoreActivity_ViewBinding that fills ShowScoreActivity's view fields and
 * close-button handler.
 */
package com.obtario.school.activity.me;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ShowScoreActivity_ViewBinder implements ViewBinder<ShowScoreActivity> {
  @Override public Unbinder bind(Finder finder, ShowScoreActivity target, Object source) {
    // Keep the returned Unbinder so the fields and listener can be cleared later.
    return new ShowScoreActivity_ViewBinding<>(target, finder, source);
  }
}
