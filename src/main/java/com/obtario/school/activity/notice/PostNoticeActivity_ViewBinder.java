/*
 * Butter Knife binder for PostNoticeActivity: bind returns a binding that fills the activity's
 * form view fields.
 */
package com.obtario.school.activity.notice;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PostNoticeActivity_ViewBinder implements ViewBinder<PostNoticeActivity> {
	@Override
	public Unbinder bind(Finder finder, PostNoticeActivity target, Object source) {
		return new PostNoticeActivity_ViewBinding<>(target, finder, source);
	}
}
