/*
 * Recolors the add-card confirm button after each edit of the card-number field. When cardType
 * passes the check and the number text is non-empty, the button gets the orange drawable and
 * orange text; otherwise it gets the black drawable and gray text. Only afterTextChanged acts, and
 * the other two callbacks are empty.
 */
package com.obtario.school.activity.cardmanage;

import android.text.Editable;
import android.text.TextWatcher;

import com.obtario.school.R;

class CardManageAddNumberWatcher implements TextWatcher {
	final CardManageAddActivity activity;

	CardManageAddNumberWatcher(CardManageAddActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
	}

	@Override
	public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
	}

	@Override
	public void afterTextChanged(Editable editable) {

		// Same test as the type listener, so whichever of the two inputs changes last sets the
		// button's look.
		if (activity.cardType != ""&&!activity.etCardNumber.getText().toString().equals("")){
			activity.btnAddCardSure.setBackground(activity.getResources().getDrawable(R.drawable.shape_btn_orange_solid_submit));
			activity.btnAddCardSure.setTextColor(activity.getResources().getColor(R.color.orange));
		}else {
			activity.btnAddCardSure.setBackground(activity.getResources().getDrawable(R.drawable.shape_btn_black_solid_submit));
			activity.btnAddCardSure.setTextColor(activity.getResources().getColor(R.color.gary_323232));
		}
	}
}
