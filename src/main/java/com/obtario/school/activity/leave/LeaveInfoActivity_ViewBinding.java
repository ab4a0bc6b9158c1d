package com.obtario.school.activity.leave;

import butterknife.internal.Finder;

import com.obtario.school.activity.askforleave.LeaveDetailActivity_ViewBinding;

/**
 * Binds the leave info screen: it has the leave detail's views, so the detail's binding does it all.
 */
public class LeaveInfoActivity_ViewBinding<T extends LeaveInfoActivity> extends LeaveDetailActivity_ViewBinding<T> {
  public LeaveInfoActivity_ViewBinding(final T target, Finder finder, Object source) {
    // The info screen adds no views, so the detail binding's fields and listeners cover all of it.
    super(target, finder, source);
  }
}
