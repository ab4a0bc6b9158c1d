/*
 * Handles the back button for ShowScoreActivity. It steps back through the web view's history
 * while there is an earlier page, and finishes the activity only when there is none.
 */
package com.obtario.school.activity.me;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class ShowScoreActivityBackClickListener implements View.OnClickListener {
  final ShowScoreActivity activity;
  
  ShowScoreActivityBackClickListener(ShowScoreActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public void onClick(View view) {
    // The enter and exit calls bracket the handler for click tracing.
    NBSEventTraceEngine.onClickEventEnter(view, this); 
    if (activity.webView.canGoBack()) {
        activity.webView.goBack();
    } else {
    	activity.finish();
    }
    NBSEventTraceEngine.onClickEventExit();
  }
}
