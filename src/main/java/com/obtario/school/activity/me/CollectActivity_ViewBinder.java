/*
 * Creates the CollectActivity_ViewBinding that fills a CollectActivity's view fields from the
 * given source.
 */
package com.obtario.school.activity.me;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CollectActivity_ViewBinder implements ViewBinder<CollectActivity> {
  @Override public Unbinder bind(Finder finder, CollectActivity target, Object source) {
    // Keep the returned Unbinder so those fields can be cleared later.
    return new CollectActivity_ViewBinding<>(target, finder, source);
  }
}
