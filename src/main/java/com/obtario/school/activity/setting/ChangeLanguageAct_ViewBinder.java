/*
 * Butter Knife entry point for ChangeLanguageAct: bind only builds a
 * ChangeLanguageAct_ViewBinding, whose constructor does all view lookups and click wiring.
 */
package com.obtario.school.activity.setting;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

@SuppressWarnings("ALL")
public final class ChangeLanguageAct_ViewBinder implements ViewBinder<ChangeLanguageAct> {
  @Override
  public Unbinder bind(Finder finder, ChangeLanguageAct target, Object source) {
    return new ChangeLanguageAct_ViewBinding<>(target, finder, source);
  }
}
