/*
 * Binds one grid row's text label and image button into its view holder, using the row view passed
 * as source. unbind() nulls both fields and then its own target, so it works once per binding.
 */
package com.obtario.school.activity.mybaby;

import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.obtario.school.R;

public class BabyFeatureActivity$BabyFeatureAdapter$ViewHolder_ViewBinding<T extends BabyFeatureActivity.BabyFeatureAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public BabyFeatureActivity$BabyFeatureAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tvBabyFeatureItem = finder.findRequiredViewAsType(source, R.id.tv_baby_feature_item, "field 'tvBabyFeatureItem'", TextView.class);
    target.tagsIb = finder.findRequiredViewAsType(source, R.id.tags_ib, "field 'tagsIb'", ImageButton.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A holder whose binding has already been cleared fails here, so its fields are not nulled a
    // second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvBabyFeatureItem = null;
    target.tagsIb = null;

    this.target = null;
  }
}
