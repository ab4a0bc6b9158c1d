/*
 * Finishes MMQMessageActivity on click, with no history step, between the click-trace enter and
 * exit calls.
 */
package com.obtario.school.activity.message;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class MMQMessageBackListener implements View.OnClickListener {
  final MMQMessageActivity activity;
  
  MMQMessageBackListener(MMQMessageActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public void onClick(View view) {
    NBSEventTraceEngine.onClickEventEnter(view, this);
    activity.finish();
    NBSEventTraceEngine.onClickEventExit();
  }
}
