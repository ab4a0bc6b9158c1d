/*
 * Closes LeaveMessageActivity when clicked. Unlike the web-view back handlers, it has no history
 * step, and it is wrapped in the click-trace enter and exit calls.
 */
package com.obtario.school.activity.message;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class LeaveMessageBackListener implements View.OnClickListener {
  final LeaveMessageActivity activity;
  
  LeaveMessageBackListener(LeaveMessageActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public void onClick(View view) {
    NBSEventTraceEngine.onClickEventEnter(view, this);
    activity.finish();
    NBSEventTraceEngine.onClickEventExit();
  }
}
