/*
 * Opens the add-card screen for the student shown on the detail screen. It passes that student's
 * id under "studentId" and the origin marker "ClassCardDetail" under the key "addCard".
 */
package com.obtario.school.activity.cardmanage;

import android.content.Intent;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class AddCardClickListener implements View.OnClickListener {
    /**
     * The activity is kept rather than its id, so studentId is read when the user taps. The intent
     * therefore carries the value held at click time, not the value at construction.
     */
    final ClassCardDetailActivity activity;

    AddCardClickListener(ClassCardDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        Intent intent = new Intent(activity, CardManageAddActivity.class);
        intent.putExtra("studentId", activity.studentId);
        intent.putExtra("addCard", "ClassCardDetail");
        activity.startActivity(intent);
        NBSEventTraceEngine.onClickEventExit();
    }
}
