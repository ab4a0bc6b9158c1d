/*
 * Handles the guide screen's click: it marks the guide as shown through PrefUtils, starts the
 * login activity and then finishes the guide activity.
 */
package com.obtario.school.activity;

import android.content.Intent;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.obtario.school.activity.login.LoginActivity;
import com.obtario.school.utils.PrefUtils;

final class GuideActivityClickListener implements View.OnClickListener {
  private final GuideActivity activity;

  GuideActivityClickListener(GuideActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
      NBSEventTraceEngine.onClickEventEnter(view, this);
    PrefUtils.setGuideShow(true);
    activity.startActivity(new Intent(activity, LoginActivity.class));
    // Finishing removes the guide from the back stack, so pressing Back on the login screen does
    // not reopen it.
    activity.finish();
      NBSEventTraceEngine.onClickEventExit();
  }
}
