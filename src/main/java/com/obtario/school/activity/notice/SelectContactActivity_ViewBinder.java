/*
 * Butter Knife binder for SelectContactActivity: bind returns a binding that fills the toolbar and
 * list fields.
 */
package com.obtario.school.activity.notice;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SelectContactActivity_ViewBinder implements ViewBinder<SelectContactActivity> {
	@Override
	public Unbinder bind(Finder finder, SelectContactActivity target, Object source) {
		return new SelectContactActivity_ViewBinding<>(target, finder, source);
	}
}
