/*
 * Fills FindMessage's toolbar, list, empty-state layout, swipe-to-load layout and list container
 * from the source, and nulls them in unbind. No click listeners are attached here, so unbind only
 * clears fields and the target.
 */
package com.obtario.school.activity.message;

import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.obtario.school.R;
import com.obtario.school.ui.CustomToolbar;

public class FindMessage_ViewBinding<T extends FindMessage> implements Unbinder {
  protected T target;

  public FindMessage_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.ctbToolbar = finder.findRequiredViewAsType(source, R.id.ctb_toolbar, "field 'ctbToolbar'", CustomToolbar.class);
    // The list is looked up under swipe_target, the same id that MMQuanMessage and
    // MMQuanMessageDetail use for their lists.
    target.listView = finder.findRequiredViewAsType(source, R.id.swipe_target, "field 'listView'", ListView.class);
    // Each lookup throws if the id is absent or the view's type differs, so the layout must hold
    // all five views.
    target.no_message_relativeLayout = finder.findRequiredViewAsType(source, R.id.rl_no_message_mmquan_find, "field 'no_message_relativeLayout'", RelativeLayout.class);
    target.slSwipeLayout = finder.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'slSwipeLayout'", SwipeToLoadLayout.class);
    target.ll_list_container = finder.findRequiredViewAsType(source, R.id.ll_list_container, "field 'll_list_container'", LinearLayout.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A repeat unbind ends here, since the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ctbToolbar = null;
    target.listView = null;
    target.no_message_relativeLayout = null;
    target.slSwipeLayout = null;
    target.ll_list_container = null;

    this.target = null;
  }
}
