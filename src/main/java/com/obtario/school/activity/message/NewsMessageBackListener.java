/*
 * Finishes NewsMessageActivity on click, with no history step, between the click-trace enter and
 * exit calls.
 */
package com.obtario.school.activity.message;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class NewsMessageBackListener implements View.OnClickListener {
  final NewsMessageActivity activity;
  
  NewsMessageBackListener(NewsMessageActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public void onClick(View view) {
    NBSEventTraceEngine.onClickEventEnter(view, this);
    activity.finish();
    NBSEventTraceEngine.onClickEventExit();
  }
}
