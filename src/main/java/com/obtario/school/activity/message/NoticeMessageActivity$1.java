package com.obtario.school.activity.message;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

/**
 * The toolbar click finishes the activity, bracketed by the trace enter and exit calls.
 */
class NoticeMessageActivity$1 implements View.OnClickListener {
  final NoticeMessageActivity this$0;
  
  NoticeMessageActivity$1(NoticeMessageActivity activity) {
    this.this$0 = activity;
  }
  
  @Override
  public void onClick(View view) {
    NBSEventTraceEngine.onClickEventEnter(view, this);
    this.this$0.finish();
    NBSEventTraceEngine.onClickEventExit();
  }
}
