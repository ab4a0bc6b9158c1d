/*
 * Handles the back button for FindMessageDetail. It goes back in the web view while it has
 * history, and finishes the activity only once no earlier page is left.
 */
package com.obtario.school.activity.message;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class FindMessageDetailBackListener implements View.OnClickListener {
  final FindMessageDetail activity;
  
  FindMessageDetailBackListener(FindMessageDetail activity) {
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
