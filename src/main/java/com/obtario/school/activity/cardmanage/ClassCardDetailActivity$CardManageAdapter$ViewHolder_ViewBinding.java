/*
 * Fills a card row holder's type label, row layout, card-number label, btnGuashi button and
 * tvUseornot label from a row source, and nulls them on unbind. Every lookup is required, so a row
 * layout that lacks any of these ids fails at bind time instead of leaving a null field.
 */
package com.obtario.school.activity.cardmanage;

import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.obtario.school.R;

public class ClassCardDetailActivity$CardManageAdapter$ViewHolder_ViewBinding<T extends ClassCardDetailActivity.CardManageAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public ClassCardDetailActivity$CardManageAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tvCardType = finder.findRequiredViewAsType(source, R.id.tv_card_type, "field 'tvCardType'", TextView.class);
    target.rlCardManage = finder.findRequiredViewAsType(source, R.id.rl_card_manage, "field 'rlCardManage'", RelativeLayout.class);
    target.tvCardNumber = finder.findRequiredViewAsType(source, R.id.tv_card_number, "field 'tvCardNumber'", TextView.class);
    target.btnGuashi = finder.findRequiredViewAsType(source, R.id.btn_guashi, "field 'btnGuashi'", Button.class);
    target.tvUseornot = finder.findRequiredViewAsType(source, R.id.tv_useornot, "field 'tvUseornot'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, because the first call already dropped the holder reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvCardType = null;
    target.rlCardManage = null;
    target.tvCardNumber = null;
    target.btnGuashi = null;
    target.tvUseornot = null;

    this.target = null;
  }
}
