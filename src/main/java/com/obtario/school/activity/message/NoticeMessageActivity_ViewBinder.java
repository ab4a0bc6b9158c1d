/*
 * Creates a NoticeMessageActivity_ViewBinding for the given target and source and returns it as
 * the Unbinder.
 */
package com.obtario.school.activity.message;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NoticeMessageActivity_ViewBinder implements ViewBinder<NoticeMessageActivity> {
  @Override public Unbinder bind(Finder finder, NoticeMessageActivity target, Object source) {
    // Keep the returned Unbinder so the bound fields can be cleared later.
    return new NoticeMessageActivity_ViewBinding<>(target, finder, source);
  }
}
