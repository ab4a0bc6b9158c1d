/*
 * Binds the six views of one card row into a ViewHolder by resource id and nulls them on unbind.
 * Each lookup is required and throws if the row layout lacks the id or the view has another class.
 * The binding is per holder, and its target field doubles as the bound flag, so each instance
 * unbinds once.
 */
package com.obtario.school.activity.cardmanage;

import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.obtario.school.R;

public class CardManageActivity$CardManageAdapter$ViewHolder_ViewBinding<T extends CardManageActivity.CardManageAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public CardManageActivity$CardManageAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Fields are assigned directly on the holder, so its view fields cannot be private.
    target.tvCardType = finder.findRequiredViewAsType(source, R.id.tv_card_type, "field 'tvCardType'", TextView.class);
    target.rlCardManage = finder.findRequiredViewAsType(source, R.id.rl_card_manage, "field 'rlCardManage'", RelativeLayout.class);
    target.tvCardNumber = finder.findRequiredViewAsType(source, R.id.tv_card_number, "field 'tvCardNumber'", TextView.class);
    target.btnGuashi = finder.findRequiredViewAsType(source, R.id.btn_guashi, "field 'btnGuashi'", Button.class);
    target.tvUseornot = finder.findRequiredViewAsType(source, R.id.tv_useornot, "field 'tvUseornot'", TextView.class);
    target.tvCardOwner = finder.findRequiredViewAsType(source, R.id.tv_card_owner, "field 'tvCardOwner'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A repeat unbind reaches this throw because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clears exactly the six fields set in the constructor; add a line here for any new view.
    target.tvCardType = null;
    target.rlCardManage = null;
    target.tvCardNumber = null;
    target.btnGuashi = null;
    target.tvUseornot = null;
    target.tvCardOwner = null;

    this.target = null;
  }
}
