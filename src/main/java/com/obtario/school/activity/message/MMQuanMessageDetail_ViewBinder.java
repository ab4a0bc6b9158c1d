/*
 * Creates the MMQuanMessageDetail_ViewBinding that fills the detail screen's views and wires its
 * comment button.
 */
package com.obtario.school.activity.message;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MMQuanMessageDetail_ViewBinder implements ViewBinder<MMQuanMessageDetail> {
  @Override public Unbinder bind(Finder finder, MMQuanMessageDetail target, Object source) {
    // Keep the returned Unbinder so the fields and listener can be cleared later.
    return new MMQuanMessageDetail_ViewBinding<>(target, finder, source);
  }
}
