/*
 * Binds a NoticeActivity's toolbar, tab switch, three buttons, three indicator views and a
 * swipe-to-load list by resource id. It routes each button's clicks to its own handler on the
 * activity. The constructor sets every field and listener. unbind nulls the fields, detaches the
 * listeners and drops the target, so it can run only once. The binding keeps the three button
 * views itself, so it can still reach them after the target's fields are cleared.
 */
package com.obtario.school.activity.notice;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.obtario.school.R;
import com.obtario.school.ui.CustomToolbar;

public class NoticeActivity_ViewBinding<T extends NoticeActivity> implements Unbinder {
	protected T target;

	/**
	 * Held only so unbind can remove the click listener this binding installed.
	 */
	private View noticeButtonView;
	private View auditButtonView;
	private View myNoticeButtonView;

	/**
	 * target is final because each anonymous click listener captures it.
	 */
	public NoticeActivity_ViewBinding(final T target, Finder finder, Object source) {
    	this.target = target;

		target.mToolbar = finder.findRequiredViewAsType(source, R.id.ctb_toolbar, "field 'mToolbar'", CustomToolbar.class);
		target.llListSwitch = finder.findRequiredViewAsType(source, R.id.ll_notice_switch, "field 'llListSwitch'", LinearLayout.class);
		// Reused for each button: the button is found once, cast into the target field, remembered
		// here, and then given a listener.
		View view;
		view = finder.findRequiredView(source, R.id.btn_notice_notice, "field 'btnNotice' and method 'onClickNoticeButton'");
		target.btnNotice = finder.castView(view, R.id.btn_notice_notice, "field 'btnNotice'", Button.class);
		noticeButtonView = view;
		// Butter Knife's debouncing listener filters repeated rapid clicks before calling doClick,
		// which forwards to the activity.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClickNoticeButton(p0);
			}
		});
		// The audit button's field and handler have different names (btnAudit,
		// onClickRequestButton); the id decides which view is bound.
		view = finder.findRequiredView(source, R.id.btn_notice_audit, "field 'btnAudit' and method 'onClickRequestButton'");
		target.btnAudit = finder.castView(view, R.id.btn_notice_audit, "field 'btnAudit'", Button.class);
		auditButtonView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClickRequestButton(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.btn_notice_my_notice, "field 'btnMyNotice' and method 'onClickMyNoticeButton'");
		target.btnMyNotice = finder.castView(view, R.id.btn_notice_my_notice, "field 'btnMyNotice'", Button.class);
		myNoticeButtonView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClickMyNoticeButton(p0);
			}
		});
		// These indicator views are bound as plain View, with no type cast.
		target.vNotice = finder.findRequiredView(source, R.id.v_notice_notice, "field 'vNotice'");
		target.vAudit = finder.findRequiredView(source, R.id.v_notice_request, "field 'vAudit'");
		target.vMyNotice = finder.findRequiredView(source, R.id.v_notice_record, "field 'vMyNotice'");
		target.slSwipeLayout = finder.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'slSwipeLayout'", SwipeToLoadLayout.class);
		// The list uses the swipe_target id; NoticeDetailActivity's binding looks up the same id.
		target.lvContainer = finder.findRequiredViewAsType(source, R.id.swipe_target, "field 'lvContainer'", ListView.class);
	}

	@Override
	public void unbind() {
    	T target = this.target;
		// Fails fast if unbind was already called, since the fields and listeners are already
		// gone.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.mToolbar = null;
		target.llListSwitch = null;
		target.btnNotice = null;
		target.btnAudit = null;
		target.btnMyNotice = null;
		target.vNotice = null;
		target.vAudit = null;
		target.vMyNotice = null;
		target.slSwipeLayout = null;
		target.lvContainer = null;

    	// Listeners are removed because they capture the target; otherwise the views would keep
    	// the activity reachable.
    	noticeButtonView.setOnClickListener(null);
    	noticeButtonView = null;
    	auditButtonView.setOnClickListener(null);
    	auditButtonView = null;
    	myNoticeButtonView.setOnClickListener(null);
    	myNoticeButtonView = null;
    	this.target = null;
	}
}
