/*
 * Creates a MMQMessageActivity_ViewBinding for the given target and source and returns it as the
 * Unbinder.
 */
package com.obtario.school.activity.message;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MMQMessageActivity_ViewBinder implements ViewBinder<MMQMessageActivity> {
  @Override public Unbinder bind(Finder finder, MMQMessageActivity target, Object source) {
    // Keep the returned Unbinder so the bound fields can be cleared later.
    return new MMQMessageActivity_ViewBinding<>(target, finder, source);
  }
}
