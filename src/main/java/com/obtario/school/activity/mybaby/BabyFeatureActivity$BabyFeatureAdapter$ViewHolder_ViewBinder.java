/*
 * Factory the binding library looks up for the feature adapter's row holder; each call returns a
 * new binding, so every row gets its own Unbinder.
 */
package com.obtario.school.activity.mybaby;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BabyFeatureActivity$BabyFeatureAdapter$ViewHolder_ViewBinder implements ViewBinder<BabyFeatureActivity.BabyFeatureAdapter.ViewHolder> {
  @Override public Unbinder bind(Finder finder, BabyFeatureActivity.BabyFeatureAdapter.ViewHolder target, Object source) {
    return new BabyFeatureActivity$BabyFeatureAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
