/*
 * Opens FindMessageDetail for a tapped list row, passing the row id as a string extra under
 * MESSAGE_ID.
 */
package com.obtario.school.activity.message;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class FindMessageItemClickListener implements AdapterView.OnItemClickListener {
  final FindMessage activity;
  
  FindMessageItemClickListener(FindMessage activity) {
    this.activity = activity;
  }
  
  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    NBSEventTraceEngine.onItemClickEnter(view, position, this);
    Intent intent = new Intent(activity, FindMessageDetail.class);
    // The adapter's row id is turned into text with String.valueOf, so id 42 arrives as "42", and
    // the detail screen must read this extra as a String, not a long.
    intent.putExtra("MESSAGE_ID", String.valueOf(id));
    activity.startActivity(intent);
    NBSEventTraceEngine.onItemClickExit();
  }
}
