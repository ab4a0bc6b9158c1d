/*
 * Creates the CommunityRecordActivity_ViewBinding that fills a CommunityRecordActivity's view
 * fields from the given source.
 */
package com.obtario.school.activity.me;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CommunityRecordActivity_ViewBinder implements ViewBinder<CommunityRecordActivity> {
  @Override public Unbinder bind(Finder finder, CommunityRecordActivity target, Object source) {
    // Keep the returned Unbinder so those fields can be cleared later.
    return new CommunityRecordActivity_ViewBinding<>(target, finder, source);
  }
}
