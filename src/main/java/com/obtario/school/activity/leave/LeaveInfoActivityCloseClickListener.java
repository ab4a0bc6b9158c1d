/*
 * Closes a LeaveInfoActivity when the view this listener is set on is clicked, calling finish
 * between NBSEventTraceEngine's enter and exit calls for that view.
 */
package com.obtario.school.activity.leave;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class LeaveInfoActivityCloseClickListener implements View.OnClickListener {
  final LeaveInfoActivity activity;

  LeaveInfoActivityCloseClickListener(LeaveInfoActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    NBSEventTraceEngine.onClickEventEnter(view, this);
    activity.finish();
    NBSEventTraceEngine.onClickEventExit();
  }
}
