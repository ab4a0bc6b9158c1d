/*
 * Sets cardType to "parent-card" or "student-card" from the checked radio id, then applies the
 * same confirm-button recolor as the number watcher.
 */
package com.obtario.school.activity.cardmanage;

import android.widget.RadioGroup;

import com.obtario.school.R;

class CardManageAddTypeListener implements RadioGroup.OnCheckedChangeListener{
	final CardManageAddActivity activity;


	CardManageAddTypeListener(CardManageAddActivity activity){
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
		// The checked id is compared with each button's view id; an id matching neither leaves
		// cardType as it was.
		if (activity.radioParent.getId() == checkedId) {
			activity.cardType = "parent-card";
		}

		if (activity.radioStudent.getId() == checkedId) {
			activity.cardType = "student-card";
		}
		// Read after cardType is updated, so the new type counts toward enabling the orange style.
		if (activity.cardType != ""&&!activity.etCardNumber.getText().toString().equals("")) {
			activity.btnAddCardSure.setBackground(activity.getResources().getDrawable(R.drawable.shape_btn_orange_solid_submit));
			activity.btnAddCardSure.setTextColor(activity.getResources().getColor(R.color.orange));
		} else {
			activity.btnAddCardSure.setBackground(activity.getResources().getDrawable(R.drawable.shape_btn_black_solid_submit));
			activity.btnAddCardSure.setTextColor(activity.getResources().getColor(R.color.gary_323232));
		}
	}
}
