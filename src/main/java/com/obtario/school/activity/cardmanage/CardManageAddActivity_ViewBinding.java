/*
 * Connects the add-card screen's toolbar, three role radio buttons, their group, the card-number
 * field and the confirm button to fields of the target activity, and makes confirm taps call its
 * addCard method. The constructor fills every field and installs the listener. unbind undoes this:
 * it nulls each field, detaches the listener and drops the target, so a second unbind throws.
 */
package com.obtario.school.activity.cardmanage;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.obtario.school.R;
import com.obtario.school.ui.CustomToolbar;

public class CardManageAddActivity_ViewBinding<T extends CardManageAddActivity> implements Unbinder {
  /**
   * Keeps the confirm button apart from the target's field, so unbind can still reach it after
   * that field is nulled.
   */
  private View view2131624253;

  protected T target;

  public CardManageAddActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.toolbar = finder.findRequiredViewAsType(source, R.id.ctb_toolbar, "field 'toolbar'", CustomToolbar.class);
    target.radioParent = finder.findRequiredViewAsType(source, R.id.radio_parent, "field 'radioParent'", RadioButton.class);
    target.radioStudent = finder.findRequiredViewAsType(source, R.id.radio_student, "field 'radioStudent'", RadioButton.class);
    target.radioTeacher = finder.findRequiredViewAsType(source, R.id.radio_teacher, "field 'radioTeacher'", RadioButton.class);
    target.radioGroup = finder.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
    target.etCardNumber = finder.findRequiredViewAsType(source, R.id.et_card_number, "field 'etCardNumber'", EditText.class);
    // The button is looked up once as a plain view, so the typed field and the click listener
    // below refer to the same instance.
    view = finder.findRequiredView(source, R.id.btn_add_card_sure, "field 'btnAddCardSure' and method 'addCard'");
    target.btnAddCardSure = finder.castView(view, R.id.btn_add_card_sure, "field 'btnAddCardSure'", Button.class);
    view2131624253 = view;
    // Debouncing drops a rapid second tap, so one quick double press does not run addCard twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addCard();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means the bindings were already released, so a repeated unbind fails here
    // instead of touching cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.radioParent = null;
    target.radioStudent = null;
    target.radioTeacher = null;
    target.radioGroup = null;
    target.etCardNumber = null;
    target.btnAddCardSure = null;

    // The listener captures the target, so removing it stops the button from keeping the activity
    // reachable.
    view2131624253.setOnClickListener(null);
    view2131624253 = null;

    this.target = null;
  }
}
