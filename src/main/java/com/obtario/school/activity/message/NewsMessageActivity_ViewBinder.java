/*
 * Creates a NewsMessageActivity_ViewBinding for the given target and source and returns it as the
 * Unbinder.
 */
package com.obtario.school.activity.message;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NewsMessageActivity_ViewBinder implements ViewBinder<NewsMessageActivity> {
  @Override public Unbinder bind(Finder finder, NewsMessageActivity target, Object source) {
    // Keep the returned Unbinder so the bound fields can be cleared later.
    return new NewsMessageActivity_ViewBinding<>(target, finder, source);
  }
}
