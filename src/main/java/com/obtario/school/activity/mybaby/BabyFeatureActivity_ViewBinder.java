/*
 * Entry point the binding library uses for the baby-feature screen; each bind() returns a new
 * binding that the caller must later unbind.
 */
package com.obtario.school.activity.mybaby;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BabyFeatureActivity_ViewBinder implements ViewBinder<BabyFeatureActivity> {
  @Override public Unbinder bind(Finder finder, BabyFeatureActivity target, Object source) {
    return new BabyFeatureActivity_ViewBinding<>(target, finder, source);
  }
}
