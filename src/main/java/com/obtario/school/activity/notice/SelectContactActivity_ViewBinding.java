/*
 * Assigns a SelectContactActivity's toolbar and list view by resource id, and clears both on
 * unbind, which can run only once.
 */
package com.obtario.school.activity.notice;

import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.obtario.school.R;
import com.obtario.school.ui.CustomToolbar;

public class SelectContactActivity_ViewBinding<T extends SelectContactActivity> implements Unbinder {
	protected T target;

	public SelectContactActivity_ViewBinding(T target, Finder finder, Object source) {
    	this.target = target;

		target.mToolbar = finder.findRequiredViewAsType(source, R.id.ctb_toolbar, "field 'mToolbar'", CustomToolbar.class);
		// Reuses the lv_do_post_content id that DoPostNoticeActivity's binding also looks up.
		target.mListView = finder.findRequiredViewAsType(source, R.id.lv_do_post_content, "field 'mListView'", ListView.class);
	}

	@Override
	public void unbind() {
    	T target = this.target;
		// Throws on a repeated unbind, because target is null after the first call.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.mToolbar = null;
		target.mListView = null;

    	this.target = null;
	}
}
