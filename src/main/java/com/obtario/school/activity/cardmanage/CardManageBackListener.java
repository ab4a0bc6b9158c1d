/*
 * Closes the card-management screen on click by finishing its activity, inside the click-trace
 * engine's enter and exit hooks.
 */
package com.obtario.school.activity.cardmanage;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class CardManageBackListener implements View.OnClickListener{

	final CardManageActivity activity;

	CardManageBackListener(CardManageActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		NBSEventTraceEngine.onClickEventEnter(view, this);
		activity.finish();
		NBSEventTraceEngine.onClickEventExit();
	}
}
