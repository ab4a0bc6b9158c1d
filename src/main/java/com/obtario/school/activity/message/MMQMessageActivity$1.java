package com.obtario.school.activity.message;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

/**
 * The toolbar click finishes the activity; the trace enter and exit calls surround the finish
 * call.
 */
class MMQMessageActivity$1 implements View.OnClickListener {
  final MMQMessageActivity this$0;
  
  MMQMessageActivity$1(MMQMessageActivity activity) {
    this.this$0 = activity;
  }
  
  @Override
  public void onClick(View view) {
    NBSEventTraceEngine.onClickEventEnter(view, this);
    this.this$0.finish();
    NBSEventTraceEngine.onClickEventExit();
  }
}
