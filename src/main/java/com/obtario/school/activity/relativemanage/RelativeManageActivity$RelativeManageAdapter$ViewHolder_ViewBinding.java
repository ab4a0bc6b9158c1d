/*
 * Fills an adapter row holder's seven view fields from the row's view tree and later clears them
 * again. The constructor looks up each id through the Finder, which fails if a view is missing or
 * has the wrong type. unbind nulls the same fields and drops the holder, so it can run only once
 * per binding.
 */
package com.obtario.school.activity.relativemanage;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.obtario.school.R;

public class RelativeManageActivity$RelativeManageAdapter$ViewHolder_ViewBinding<T extends RelativeManageActivity.RelativeManageAdapter.ViewHolder> implements Unbinder {
  /**
   * Held so unbind can reach the holder's fields; unbind sets it to null, and that is how a second
   * unbind is detected.
   */
  protected T target;

  public RelativeManageActivity$RelativeManageAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tvRelativeUser = finder.findRequiredViewAsType(source, R.id.tv_relative_user, "field 'tvRelativeUser'", TextView.class);
    target.tvRelativeship = finder.findRequiredViewAsType(source, R.id.tv_relativeship, "field 'tvRelativeship'", TextView.class);
    target.tvRelativePhoneNumber = finder.findRequiredViewAsType(source, R.id.tv_relative_phone_number, "field 'tvRelativePhoneNumber'", TextView.class);
    target.ivRelativeHeader = finder.findRequiredViewAsType(source, R.id.iv_relative_header, "field 'ivRelativeHeader'", ImageView.class);
    target.tvMainOrSub = finder.findRequiredViewAsType(source, R.id.tv_main_or_sub, "field 'tvMainOrSub'", TextView.class);
    target.tvSetMain = finder.findRequiredViewAsType(source, R.id.tv_set_main, "field 'tvSetMain'", TextView.class);
    target.tvDel = finder.findRequiredViewAsType(source, R.id.tv_del, "field 'tvDel'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target null and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvRelativeUser = null;
    target.tvRelativeship = null;
    target.tvRelativePhoneNumber = null;
    target.ivRelativeHeader = null;
    target.tvMainOrSub = null;
    target.tvSetMain = null;
    target.tvDel = null;

    this.target = null;
  }
}
