/*
 * Click handler that tells its name-change screen to save, wrapping that call in the tracing
 * engine's enter and exit hooks so the click is traced.
 */
package com.obtario.school.activity.my;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class ChangeNameSaveListener implements View.OnClickListener {
  final ChangeName activity;

  ChangeNameSaveListener(ChangeName activity) {
    this.activity = activity;
  }

  @Override public void onClick(View view) {
    NBSEventTraceEngine.onClickEventEnter(view, this);
    activity.saveInfo();
    NBSEventTraceEngine.onClickEventExit();
  }
}
