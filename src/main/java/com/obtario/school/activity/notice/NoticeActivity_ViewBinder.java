/*
 * Butter Knife binder for NoticeActivity: bind builds the binding that finds the views and wires
 * the button clicks.
 */
package com.obtario.school.activity.notice;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NoticeActivity_ViewBinder implements ViewBinder<NoticeActivity> {
	@Override
	public Unbinder bind(Finder finder, NoticeActivity target, Object source) {
		return new NoticeActivity_ViewBinding<>(target, finder, source);
	}
}
