/*
 * Opens MMQuanMessageDetail for a tapped list row, passing the row id as a string extra under
 * MESSAGE_ID.
 */
package com.obtario.school.activity.message;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class MMQuanMessageItemClickListener implements AdapterView.OnItemClickListener {
  final MMQuanMessage activity;
  
  MMQuanMessageItemClickListener(MMQuanMessage activity) {
    this.activity = activity;
  }
  
  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    NBSEventTraceEngine.onItemClickEnter(view, position, this);
    Intent intent = new Intent(activity, MMQuanMessageDetail.class);
    // The adapter's row id is turned into text with String.valueOf, so id 7 arrives as "7", and
    // MMQuanMessageDetail must read this extra as a String.
    intent.putExtra("MESSAGE_ID", String.valueOf(id));
    activity.startActivity(intent);
    NBSEventTraceEngine.onItemClickExit();
  }
}
