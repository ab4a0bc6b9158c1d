/*
 * Binds the views of a PostNoticeActivity form by resource id: toolbar, level radio group, title
 * and content editors, and an image layout. unbind nulls all five fields and drops the target. No
 * listeners are attached here, so unbind has nothing else to detach.
 */
package com.obtario.school.activity.notice;

import android.widget.EditText;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.obtario.school.R;
import com.obtario.school.ui.CustomToolbar;
import com.obtario.school.ui.ImageLayout;

public class PostNoticeActivity_ViewBinding<T extends PostNoticeActivity> implements Unbinder {
	protected T target;

	public PostNoticeActivity_ViewBinding(T target, Finder finder, Object source) {
    	this.target = target;

		// Each lookup is required: a missing id or a mismatched view class throws during
		// construction, before the activity can use any field.
		target.mToolbar = finder.findRequiredViewAsType(source, R.id.ctb_toolbar, "field 'mToolbar'", CustomToolbar.class);
		target.rgLevel = finder.findRequiredViewAsType(source, R.id.rg_select_level, "field 'rgLevel'", RadioGroup.class);
		target.etTitle = finder.findRequiredViewAsType(source, R.id.et_post_notice_title, "field 'etTitle'", EditText.class);
		target.etContent = finder.findRequiredViewAsType(source, R.id.et_post_notice_content, "field 'etContent'", EditText.class);
		target.mContainer = finder.findRequiredViewAsType(source, R.id.il_post_notice, "field 'mContainer'", ImageLayout.class);
	}

	@Override
	public void unbind() {
    	T target = this.target;
		// Throws on a second call, since the first unbind set target to null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.mToolbar = null;
		target.rgLevel = null;
		target.etTitle = null;
		target.etContent = null;
		target.mContainer = null;

    	this.target = null;
	}
}
