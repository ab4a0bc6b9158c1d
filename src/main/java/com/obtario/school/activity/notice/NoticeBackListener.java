package com.obtario.school.activity.notice;

import android.app.Activity;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

/**
 * Toolbar back of the notice screens: closes the screen without a result.
 */
class NoticeBackListener implements View.OnClickListener {

    final Activity activity;

    NoticeBackListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The trace enter and exit calls stay paired around the body. finish sets no result, so a
        // caller waiting for one gets RESULT_CANCELED.
        NBSEventTraceEngine.onClickEventEnter(view, this);
        activity.finish();
        NBSEventTraceEngine.onClickEventExit();
    }
}
