/*
 * On a click of its view, finishes the CheckVerifyBindPhoneActivity passed to the constructor,
 * with finish wrapped by NBSEventTraceEngine's onClickEventEnter and onClickEventExit for that
 * view and this listener.
 */
package com.obtario.school.activity.login;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class CheckVerifyBindPhoneActivityCloseClickListener implements View.OnClickListener {
  final CheckVerifyBindPhoneActivity activity;

  CheckVerifyBindPhoneActivityCloseClickListener(CheckVerifyBindPhoneActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    NBSEventTraceEngine.onClickEventEnter(view, this);
    activity.finish();
    NBSEventTraceEngine.onClickEventExit();
  }
}
