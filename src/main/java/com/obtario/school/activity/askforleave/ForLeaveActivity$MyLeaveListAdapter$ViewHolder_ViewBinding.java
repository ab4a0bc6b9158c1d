/*
 * Fills the list adapter ViewHolder's image view and four text views by looking them up in the
 * source. No click handlers are attached, so unbind only nulls the five fields and the target.
 */
package com.obtario.school.activity.askforleave;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.obtario.school.R;

public class ForLeaveActivity$MyLeaveListAdapter$ViewHolder_ViewBinding<T extends ForLeaveActivity.MyLeaveListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public ForLeaveActivity$MyLeaveListAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // All five lookups are required. A layout that lacks any of these ids, or holds a view of
    // another type under one, fails here rather than later in the adapter.
    target.ivQingjiaImg = finder.findRequiredViewAsType(source, R.id.iv_qingjia_img, "field 'ivQingjiaImg'", ImageView.class);
    target.tvQingjiaTitle = finder.findRequiredViewAsType(source, R.id.tv_qingjia_title, "field 'tvQingjiaTitle'", TextView.class);
    target.tvQingjiaContent = finder.findRequiredViewAsType(source, R.id.tv_qingjia_content, "field 'tvQingjiaContent'", TextView.class);
    target.tvQingjiaLevel = finder.findRequiredViewAsType(source, R.id.tv_qingjia_level, "field 'tvQingjiaLevel'", TextView.class);
    target.tvQingjiaTime = finder.findRequiredViewAsType(source, R.id.tv_qingjia_time, "field 'tvQingjiaTime'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivQingjiaImg = null;
    target.tvQingjiaTitle = null;
    target.tvQingjiaContent = null;
    target.tvQingjiaLevel = null;
    target.tvQingjiaTime = null;

    // Clearing the target makes a second unbind throw.
    this.target = null;
  }
}
