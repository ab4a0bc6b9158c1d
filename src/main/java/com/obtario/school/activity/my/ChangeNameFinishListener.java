/*
 * Click handler that closes the name-change screen it was built with, placing the finish call
 * between the tracing engine's enter and exit hooks.
 */
package com.obtario.school.activity.my;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class ChangeNameFinishListener implements View.OnClickListener {
  final ChangeName activity;

  ChangeNameFinishListener(ChangeName activity) {
    this.activity = activity;
  }

  @Override public void onClick(View view) {
    NBSEventTraceEngine.onClickEventEnter(view, this);
    activity.finish();
    NBSEventTraceEngine.onClickEventExit();
  }
}
