/*
 * Fills MMQuanMessage's list, empty-state layout, swipe-to-load layout and list container, and
 * clears them in unbind. It binds the same views as FindMessage_ViewBinding except the toolbar,
 * and it attaches no listeners.
 */
package com.obtario.school.activity.message;

import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.obtario.school.R;

public class MMQuanMessage_ViewBinding<T extends MMQuanMessage> implements Unbinder {
  protected T target;

  public MMQuanMessage_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup throws if its id is absent or the view's type differs, so the layout must
    // contain all four views.
    target.listView = finder.findRequiredViewAsType(source, R.id.swipe_target, "field 'listView'", ListView.class);
    target.no_message_relativeLayout = finder.findRequiredViewAsType(source, R.id.rl_no_message_mmquan_find, "field 'no_message_relativeLayout'", RelativeLayout.class);
    target.slSwipeLayout = finder.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'slSwipeLayout'", SwipeToLoadLayout.class);
    target.ll_list_container = finder.findRequiredViewAsType(source, R.id.ll_list_container, "field 'll_list_container'", LinearLayout.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // target also serves as the cleared flag, so a repeat unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listView = null;
    target.no_message_relativeLayout = null;
    target.slSwipeLayout = null;
    target.ll_list_container = null;

    this.target = null;
  }
}
