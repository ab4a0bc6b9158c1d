/*
 * Lets the binding library bind a class-card activity: it creates the activity's view binding and
 * returns it as the Unbinder that releases those views.
 */
package com.obtario.school.activity.cardmanage;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ClassCardActivity_ViewBinder implements ViewBinder<ClassCardActivity> {
  @Override
  public Unbinder bind(Finder finder, ClassCardActivity target, Object source) {
    return new ClassCardActivity_ViewBinding<>(target, finder, source);
  }
}
