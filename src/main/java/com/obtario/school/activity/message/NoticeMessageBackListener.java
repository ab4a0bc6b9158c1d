/*
 * Closes NoticeMessageActivity when clicked. It has no web-history step, and it is wrapped in the
 * click-trace enter and exit calls.
 */
package com.obtario.school.activity.message;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class NoticeMessageBackListener implements View.OnClickListener {
  final NoticeMessageActivity activity;
  
  NoticeMessageBackListener(NoticeMessageActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public void onClick(View view) {
    NBSEventTraceEngine.onClickEventEnter(view, this);
    activity.finish();
    NBSEventTraceEngine.onClickEventExit();
  }
}
