/*
 * Handles a tap on a relationship in the picker grid. It switches the confirm button to its orange
 * enabled look and marks the tapped position as selected in the adapter. It then redraws the grid
 * and stores the item's text as the activity's chosen member.
 */
package com.obtario.school.activity.relativemanage;

import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.AdapterView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.obtario.school.R;

class RelativeShipShowItemClickListener implements AdapterView.OnItemClickListener {
	final RelativeShipShow activity;
	final RelativeShipShow.RelativeAdapter adapter;
	RelativeShipShowItemClickListener(
			 RelativeShipShow activity,
			 RelativeShipShow.RelativeAdapter adapter){
				this.activity = activity;
				this.adapter = adapter;
    }
	@Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		NBSEventTraceEngine.onItemClickEnter(view, position, this);
		activity.btnAddRelativeSure.setBackground(
    				ContextCompat.getDrawable(activity, R.drawable.shape_btn_orange_solid_submit));
		activity.btnAddRelativeSure.setTextColor(
    				ContextCompat.getColor(activity, R.color.org_ffbf00));
        // notifyDataSetChanged must follow setSelection so the grid rebinds its cells and the
        // highlight moves to the new position; without it the old highlight stays until the grid
        // next redraws.
        adapter.setSelection(position);
        adapter.notifyDataSetChanged();
        activity.member = adapter.getItem(position).toString();
        NBSEventTraceEngine.onItemClickExit();
    }
}
