/*
 * Looks up the card screen's toolbar and list view by id and assigns them to the activity's
 * fields, failing when either is missing or has the wrong type. unbind later nulls both fields and
 * the target.
 */
package com.obtario.school.activity.cardmanage;

import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.obtario.school.R;
import com.obtario.school.ui.CustomToolbar;

/**
 * Binds the card list screen: the toolbar and the list of cards. No listeners are attached.
 */
public class CardManageActivity_ViewBinding<T extends CardManageActivity> implements Unbinder {
  protected T target;

  public CardManageActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.ctbToolbar = finder.findRequiredViewAsType(source, R.id.ctb_toolbar, "field 'ctbToolbar'", CustomToolbar.class);
    target.lvCardManageContainer = finder.findRequiredViewAsType(source, R.id.lv_card_manage_container, "field 'lvCardManageContainer'", ListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind can succeed only once; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ctbToolbar = null;
    target.lvCardManageContainer = null;

    this.target = null;
  }
}
