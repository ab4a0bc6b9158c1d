/*
 * Closes the relatives list screen when its back control is tapped. It calls finish between the
 * tracer's enter and exit hooks, so the recorded click covers the close.
 */
package com.obtario.school.activity.relativemanage;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class RelativeManageBackClickListener implements View.OnClickListener {
	final RelativeManageActivity activity;
	RelativeManageBackClickListener(RelativeManageActivity activity){
		this.activity = activity;
	}
	@Override
    public void onClick(android.view.View view) {
		NBSEventTraceEngine.onClickEventEnter(view, this);
    	this.activity.finish();
    	NBSEventTraceEngine.onClickEventExit();
    }
}
