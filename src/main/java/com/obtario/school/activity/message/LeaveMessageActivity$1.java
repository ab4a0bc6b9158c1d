package com.obtario.school.activity.message;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

/**
 * The toolbar click simply finishes the activity, and the exit trace call runs after finish
 * returns.
 */
class LeaveMessageActivity$1 implements View.OnClickListener {
  final LeaveMessageActivity this$0;
  
  LeaveMessageActivity$1(LeaveMessageActivity activity) {
    this.this$0 = activity;
  }
  
  @Override
  public void onClick(View view) {
    NBSEventTraceEngine.onClickEventEnter(view, this);
    this.this$0.finish();
    NBSEventTraceEngine.onClickEventExit();
  }
}
