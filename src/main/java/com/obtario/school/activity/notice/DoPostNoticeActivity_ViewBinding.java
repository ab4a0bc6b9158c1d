/*
 * Sets three view fields of a DoPostNoticeActivity by resource id when constructed, and clears
 * them on unbind. The binding holds the target only until unbind, so unbind can run only once.
 */
package com.obtario.school.activity.notice;

import android.widget.ListView;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.obtario.school.R;
import com.obtario.school.ui.CustomToolbar;

public class DoPostNoticeActivity_ViewBinding<T extends DoPostNoticeActivity> implements Unbinder {
	protected T target;

	public DoPostNoticeActivity_ViewBinding(T target, Finder finder, Object source) {
    	this.target = target;

		// Each required lookup throws if the id is missing from the source or the view has a
		// different type, so layout changes surface here.
		target.rgLevel = finder.findRequiredViewAsType(source, R.id.rg_do_post_level, "field 'rgLevel'", RadioGroup.class);
		target.mToolbar = finder.findRequiredViewAsType(source, R.id.ctb_toolbar, "field 'mToolbar'", CustomToolbar.class);
		target.lvContent = finder.findRequiredViewAsType(source, R.id.lv_do_post_content, "field 'lvContent'", ListView.class);
	}

	@Override
	public void unbind() {
    	T target = this.target;
		// A second unbind throws, because the first call nulled target.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.rgLevel = null;
		target.mToolbar = null;
		target.lvContent = null;

    	this.target = null;
	}
}
