/*
 * Opens the add-card screen from the card-management screen on click, passing the current
 * student's id and a fixed origin marker as extras.
 */
package com.obtario.school.activity.cardmanage;

import android.content.Intent;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.obtario.school.utils.PrefUtils;

class CardManageAddClickListener implements View.OnClickListener {

    final CardManageActivity activity;

    CardManageAddClickListener(CardManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        Intent intent = new Intent(activity, CardManageAddActivity.class);
        // The id is read from PrefUtils at click time, so it is whichever student is current when
        // the button is pressed.
        intent.putExtra("studentId", PrefUtils.getCurStudentId());
        // The constant value tells the add-card screen which screen launched it.
        intent.putExtra("addCard", "CardActivity");
        activity.startActivity(intent);
        NBSEventTraceEngine.onClickEventExit();
    }
}
