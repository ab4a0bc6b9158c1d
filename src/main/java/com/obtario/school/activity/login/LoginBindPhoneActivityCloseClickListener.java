/*
 * Closes a LoginBindPhoneActivity when a view is clicked, with the finish call wrapped between
 * NBSEventTraceEngine enter and exit calls.
 */
package com.obtario.school.activity.login;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class LoginBindPhoneActivityCloseClickListener implements View.OnClickListener {
  final LoginBindPhoneActivity activity;

  LoginBindPhoneActivityCloseClickListener(LoginBindPhoneActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    NBSEventTraceEngine.onClickEventEnter(view, this);
    activity.finish();
    NBSEventTraceEngine.onClickEventExit();
  }
}
