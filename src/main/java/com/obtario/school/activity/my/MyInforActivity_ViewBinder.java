/*
 * Entry point the binding library uses for the user-info screen; each bind() call builds a new
 * binding and returns it as the Unbinder.
 */
package com.obtario.school.activity.my;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyInforActivity_ViewBinder implements ViewBinder<MyInforActivity> {
  @Override public Unbinder bind(Finder finder, MyInforActivity target, Object source) {
    return new MyInforActivity_ViewBinding<>(target, finder, source);
  }
}
