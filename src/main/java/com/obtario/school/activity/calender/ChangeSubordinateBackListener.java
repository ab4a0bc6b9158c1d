/*
 * Closes the subordinate-change screen on click by finishing its activity, wrapping that call in
 * the click-trace engine's enter and exit hooks.
 */
package com.obtario.school.activity.calender;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class ChangeSubordinateBackListener implements View.OnClickListener {

    final ChangeSubordinateActivity activity;

    ChangeSubordinateBackListener(ChangeSubordinateActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        // Runs between the enter and exit calls so the traced click covers the finish.
        activity.finish();
        NBSEventTraceEngine.onClickEventExit();
    }
}
