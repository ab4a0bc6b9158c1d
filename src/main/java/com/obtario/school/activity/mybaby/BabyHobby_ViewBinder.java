/*
 * Entry point the binding library uses for the hobby screen; bind() returns a new binding, and the
 * caller calls its unbind() later.
 */
package com.obtario.school.activity.mybaby;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BabyHobby_ViewBinder implements ViewBinder<BabyHobby> {
  @Override public Unbinder bind(Finder finder, BabyHobby target, Object source) {
    return new BabyHobby_ViewBinding<>(target, finder, source);
  }
}
