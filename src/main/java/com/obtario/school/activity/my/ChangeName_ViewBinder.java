/*
 * Factory the binding library calls for the name-change screen; it returns the binding, and the
 * caller later calls unbind() on it.
 */
package com.obtario.school.activity.my;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChangeName_ViewBinder implements ViewBinder<ChangeName> {
  @Override public Unbinder bind(Finder finder, ChangeName target, Object source) {
    return new ChangeName_ViewBinding<>(target, finder, source);
  }
}
