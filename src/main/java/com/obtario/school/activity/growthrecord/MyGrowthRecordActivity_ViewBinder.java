/*
 * Hands each bind request for a MyGrowthRecordActivity to a new
 * MyGrowthRecordActivity_ViewBinding, which finds the views at once and is returned as the
 * Unbinder.
 */
package com.obtario.school.activity.growthrecord;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyGrowthRecordActivity_ViewBinder implements ViewBinder<MyGrowthRecordActivity> {
  @Override
  public Unbinder bind(Finder finder, MyGrowthRecordActivity target, Object source) {
    return new MyGrowthRecordActivity_ViewBinding<>(target, finder, source);
  }
}
