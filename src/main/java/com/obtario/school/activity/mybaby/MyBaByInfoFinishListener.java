/*
 * Click handler that closes the baby-info screen it holds, placing that finish call between the
 * tracing engine's enter and exit hooks.
 */
package com.obtario.school.activity.mybaby;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class MyBaByInfoFinishListener implements View.OnClickListener {
  final MyBaByInfo activity;

  MyBaByInfoFinishListener(MyBaByInfo activity) {
    this.activity = activity;
  }

  @Override public void onClick(View view) {
    NBSEventTraceEngine.onClickEventEnter(view, this);
    activity.finish();
    NBSEventTraceEngine.onClickEventExit();
  }
}
