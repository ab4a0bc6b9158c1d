/*
 * Closes the add-card screen on click by finishing its activity, inside the click-trace engine's
 * enter and exit hooks.
 */
package com.obtario.school.activity.cardmanage;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class CardManageAddBackListener implements View.OnClickListener {
	final CardManageAddActivity activity;

	CardManageAddBackListener(CardManageAddActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		NBSEventTraceEngine.onClickEventEnter(view, this);
		activity.finish();
		NBSEventTraceEngine.onClickEventExit();
	}
}
