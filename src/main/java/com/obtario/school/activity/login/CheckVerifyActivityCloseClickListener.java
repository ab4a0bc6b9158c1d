/*
 * Finishes the CheckVerifyActivity it was built with on any click of its view, with finish placed
 * between NBSEventTraceEngine's click enter and exit calls.
 */
package com.obtario.school.activity.login;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class CheckVerifyActivityCloseClickListener implements View.OnClickListener {
  final CheckVerifyActivity activity;

  CheckVerifyActivityCloseClickListener(CheckVerifyActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    NBSEventTraceEngine.onClickEventEnter(view, this);
    activity.finish();
    NBSEventTraceEngine.onClickEventExit();
  }
}
