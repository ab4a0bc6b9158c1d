package com.obtario.school.activity.me;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

/**
 * Close handler that walks the WebView history back one page at a time and only finishes the
 * activity once there is no page left to return to.
 */
class ShowScoreActivity$1 implements View.OnClickListener {
  final ShowScoreActivity this$0;
  
  ShowScoreActivity$1(ShowScoreActivity activity) {
    this.this$0 = activity;
  }
  
  @Override
  public void onClick(View view) {
    // The enter and exit trace calls bracket the handler, so any new early return has to still
    // reach onClickEventExit.
    NBSEventTraceEngine.onClickEventEnter(view, this); 
    if (this.this$0.webView.canGoBack()) {
        this.this$0.webView.goBack();
    } else {
    	this.this$0.finish();
    }
    NBSEventTraceEngine.onClickEventExit();
  }
}
