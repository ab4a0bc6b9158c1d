package com.obtario.school.activity.message;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

/**
 * List tap handler: opens MMQuanMessageDetail with the row id of the tapped item as the message
 * id.
 */
class MMQuanMessage$1 implements AdapterView.OnItemClickListener {
  final MMQuanMessage this$0;
  
  MMQuanMessage$1(MMQuanMessage activity) {
    this.this$0 = activity;
  }
  
  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    NBSEventTraceEngine.onItemClickEnter(view, position, this);
    Intent intent = new Intent(this.this$0, MMQuanMessageDetail.class);
    // The id is passed as a String extra under MESSAGE_ID, for example id 7 becomes "7", matching
    // what the find list sends.
    intent.putExtra("MESSAGE_ID", String.valueOf(id));
    this.this$0.startActivity(intent);
    NBSEventTraceEngine.onItemClickExit();
  }
}
