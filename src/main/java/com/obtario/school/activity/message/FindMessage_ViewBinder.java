/*
 * Creates the FindMessage_ViewBinding that fills FindMessage's list screen views.
 */
package com.obtario.school.activity.message;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FindMessage_ViewBinder implements ViewBinder<FindMessage> {
  @Override public Unbinder bind(Finder finder, FindMessage target, Object source) {
    // Keep the returned Unbinder so these fields can be nulled later.
    return new FindMessage_ViewBinding<>(target, finder, source);
  }
}
