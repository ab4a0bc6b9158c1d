/*
 * Creates the FindMessageDetail_ViewBinding that fills FindMessageDetail's view fields and
 * close-image click handler.
 */
package com.obtario.school.activity.message;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FindMessageDetail_ViewBinder implements ViewBinder<FindMessageDetail> {
  @Override public Unbinder bind(Finder finder, FindMessageDetail target, Object source) {
    // Keep the returned Unbinder so the fields and listener can be cleared later.
    return new FindMessageDetail_ViewBinding<>(target, finder, source);
  }
}
