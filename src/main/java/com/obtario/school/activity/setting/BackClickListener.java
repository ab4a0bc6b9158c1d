/*
 * Closes the language screen when clicked: onClick finishes the held ChangeLanguageAct, with the
 * finish call wrapped between NBSEventTraceEngine's click enter and exit calls.
 */
package com.obtario.school.activity.setting;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class BackClickListener implements View.OnClickListener {

    final ChangeLanguageAct activity;

    BackClickListener(ChangeLanguageAct activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        activity.finish();
        NBSEventTraceEngine.onClickEventExit();
    }
}
