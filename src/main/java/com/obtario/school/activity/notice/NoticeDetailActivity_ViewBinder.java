/*
 * Butter Knife binder for NoticeDetailActivity: bind returns a binding that fills the toolbar,
 * swipe layout and list fields.
 */
package com.obtario.school.activity.notice;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NoticeDetailActivity_ViewBinder implements ViewBinder<NoticeDetailActivity> {
	@Override
	public Unbinder bind(Finder finder, NoticeDetailActivity target, Object source) {
		return new NoticeDetailActivity_ViewBinding<>(target, finder, source);
	}
}
