/*
 * Click listener that closes the given AboutActivity by calling finish, with the trace engine's
 * enter and exit calls placed around that one step.
 */
package com.obtario.school.activity.about;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class AboutActivityCloseListener implements View.OnClickListener {

    final AboutActivity activity;

    AboutActivityCloseListener(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        activity.finish();
        NBSEventTraceEngine.onClickEventExit();
    }
}
