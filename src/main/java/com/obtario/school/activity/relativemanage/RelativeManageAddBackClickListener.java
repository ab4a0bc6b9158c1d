/*
 * Closes the add-relative screen when its back control is tapped. It calls finish between the
 * tracer's enter and exit hooks, so the recorded click spans the work it triggers.
 */
package com.obtario.school.activity.relativemanage;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class RelativeManageAddBackClickListener implements View.OnClickListener {
	final RelativeManageAddActivity activity;
	RelativeManageAddBackClickListener(RelativeManageAddActivity activity){
		this.activity = activity;
	}
	@Override
    public void onClick(android.view.View view) {
		NBSEventTraceEngine.onClickEventEnter(view, this);
    	this.activity.finish();
    	NBSEventTraceEngine.onClickEventExit();
    }
}
