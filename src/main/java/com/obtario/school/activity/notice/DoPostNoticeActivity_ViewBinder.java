/*
 * Butter Knife binder for DoPostNoticeActivity: bind creates the binding that looks up the views
 * and returns it for later unbinding.
 */
package com.obtario.school.activity.notice;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DoPostNoticeActivity_ViewBinder implements ViewBinder<DoPostNoticeActivity> {
	@Override
	public Unbinder bind(Finder finder, DoPostNoticeActivity target, Object source) {
		return new DoPostNoticeActivity_ViewBinding<>(target, finder, source);
	}
}
