/*
 * Entry point the binding library uses for the baby-info screen; each bind() returns a new binding
 * to be unbound later.
 */
package com.obtario.school.activity.mybaby;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyBaByInfo_ViewBinder implements ViewBinder<MyBaByInfo> {
  @Override public Unbinder bind(Finder finder, MyBaByInfo target, Object source) {
    return new MyBaByInfo_ViewBinding<>(target, finder, source);
  }
}
