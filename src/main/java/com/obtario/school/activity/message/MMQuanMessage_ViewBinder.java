/*
 * Creates the MMQuanMessage_ViewBinding that fills MMQuanMessage's list views.
 */
package com.obtario.school.activity.message;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MMQuanMessage_ViewBinder implements ViewBinder<MMQuanMessage> {
  @Override public Unbinder bind(Finder finder, MMQuanMessage target, Object source) {
    // Keep the returned Unbinder so these fields can be nulled later.
    return new MMQuanMessage_ViewBinding<>(target, finder, source);
  }
}
