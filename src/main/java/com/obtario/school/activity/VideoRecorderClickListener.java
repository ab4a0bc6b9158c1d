/*
 * Click handler for the recorder screen that only finishes VideoRecorderActivity, with enter and
 * exit trace calls that must stay paired around the body.
 */
package com.obtario.school.activity;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

final class VideoRecorderClickListener implements View.OnClickListener {
  private final VideoRecorderActivity activity;

  VideoRecorderClickListener(VideoRecorderActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
      NBSEventTraceEngine.onClickEventEnter(view, this);
    activity.finish();
      NBSEventTraceEngine.onClickEventExit();
  }
}
