/*
 * Gives the binding library a way to bind the class-card detail activity. It returns the binding
 * that later releases that activity's views.
 */
package com.obtario.school.activity.cardmanage;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ClassCardDetailActivity_ViewBinder implements ViewBinder<ClassCardDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, ClassCardDetailActivity target, Object source) {
    return new ClassCardDetailActivity_ViewBinding<>(target, finder, source);
  }
}
