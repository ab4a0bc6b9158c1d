package com.obtario.school.activity.message;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

/**
 * Back handler for the detail WebView: goes back in the page history while it can and finishes the
 * activity only on the first page.
 */
class FindMessageDetail$1 implements View.OnClickListener {
  final FindMessageDetail this$0;
  
  FindMessageDetail$1(FindMessageDetail activity) {
    this.this$0 = activity;
  }
  
  @Override
  public void onClick(View view) {
    NBSEventTraceEngine.onClickEventEnter(view, this);
    if (this.this$0.webView.canGoBack()) {
        this.this$0.webView.goBack();
    } else {
    	this.this$0.finish();
    }
    
    NBSEventTraceEngine.onClickEventExit();
  }
}
