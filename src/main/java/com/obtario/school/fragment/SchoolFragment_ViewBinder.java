/*
 * Butter Knife entry point for SchoolFragment: each bind call hands target, finder and source to a
 * new SchoolFragment_ViewBinding and returns it as the Unbinder.
 */
package com.obtario.school.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SchoolFragment_ViewBinder implements ViewBinder<SchoolFragment> {
  @Override
  public Unbinder bind(Finder finder, SchoolFragment target, Object source) {
    return new SchoolFragment_ViewBinding<>(target, finder, source);
  }
}
