/*
 * Fills the class-card activity's toolbar and expandable class list from the given source and
 * clears both on unbind. No click listeners are installed, so unbinding only nulls fields and the
 * target.
 */
package com.obtario.school.activity.cardmanage;

import android.widget.ExpandableListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.obtario.school.R;
import com.obtario.school.ui.CustomToolbar;

public class ClassCardActivity_ViewBinding<T extends ClassCardActivity> implements Unbinder {
  protected T target;

  public ClassCardActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.ctbToolbar = finder.findRequiredViewAsType(source, R.id.ctb_toolbar, "field 'ctbToolbar'", CustomToolbar.class);
    target.eLvClassCard = finder.findRequiredViewAsType(source, R.id.e_lv_class_card, "field 'eLvClassCard'", ExpandableListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A cleared target means unbind already ran, so a repeated call throws instead of silently
    // succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ctbToolbar = null;
    target.eLvClassCard = null;

    this.target = null;
  }
}
