package com.obtario.school.activity.message;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

/**
 * The toolbar click finishes the activity; the trace exit call runs afterwards.
 */
class NewsMessageActivity$1 implements View.OnClickListener {
  final NewsMessageActivity this$0;
  
  NewsMessageActivity$1(NewsMessageActivity activity) {
    this.this$0 = activity;
  }
  
  @Override
  public void onClick(View view) {
    NBSEventTraceEngine.onClickEventEnter(view, this);
    this.this$0.finish();
    NBSEventTraceEngine.onClickEventExit();
  }
}
