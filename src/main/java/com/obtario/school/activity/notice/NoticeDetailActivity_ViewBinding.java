/*
 * Looks up the toolbar, swipe-to-load layout and list of a NoticeDetailActivity by resource id,
 * and assigns them to its fields. unbind nulls these fields and releases the target, after which
 * it cannot run again.
 */
package com.obtario.school.activity.notice;

import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.obtario.school.R;
import com.obtario.school.ui.CustomToolbar;

public class NoticeDetailActivity_ViewBinding<T extends NoticeDetailActivity> implements Unbinder {
	protected T target;

	public NoticeDetailActivity_ViewBinding(T target, Finder finder, Object source) {
    	this.target = target;

		target.mToolbar = finder.findRequiredViewAsType(source, R.id.ctb_toolbar, "field 'mToolbar'", CustomToolbar.class);
		target.slSwipeLayout = finder.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'slSwipeLayout'", SwipeToLoadLayout.class);
		// The list is found under swipe_target, the same id that NoticeActivity's binding uses.
		target.lvListView = finder.findRequiredViewAsType(source, R.id.swipe_target, "field 'lvListView'", ListView.class);
	}

	@Override
	public void unbind() {
    	T target = this.target;
		// A repeated unbind throws, because target was cleared by the first call.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.mToolbar = null;
		target.slSwipeLayout = null;
		target.lvListView = null;

    	this.target = null;
	}
}
