/*
 * Butter Knife entry point for the nested list ViewHolder: bind creates the matching ViewBinding
 * on the given source and returns it as the Unbinder.
 */
package com.obtario.school.activity.askforleave;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ForLeaveActivity$MyLeaveListAdapter$ViewHolder_ViewBinder implements ViewBinder<ForLeaveActivity.MyLeaveListAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, ForLeaveActivity.MyLeaveListAdapter.ViewHolder target,
      Object source) {
    return new ForLeaveActivity$MyLeaveListAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
