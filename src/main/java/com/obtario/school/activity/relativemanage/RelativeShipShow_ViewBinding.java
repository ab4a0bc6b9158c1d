/*
 * Wires the relationship picker screen. The constructor stores the grid, confirm button and
 * toolbar in the activity and routes confirm taps to finish(View). unbind nulls these fields,
 * removes the listener and throws if called a second time.
 */
package com.obtario.school.activity.relativemanage;

import android.view.View;
import android.widget.Button;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.obtario.school.R;
import com.obtario.school.ui.CustomToolbar;

public class RelativeShipShow_ViewBinding<T extends RelativeShipShow> implements Unbinder {
  protected T target;

  private View view2131624375;

  public RelativeShipShow_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.gvRelativeShip = finder.findRequiredViewAsType(source, R.id.gv_relative_ship, "field 'gvRelativeShip'", GridView.class);
    // Looked up as a plain View for the listener, then cast to Button for btnAddRelativeSure,
    // which the item click listener restyles once a relationship is picked.
    view2131624375 = finder.findRequiredView(source, R.id.btn_add_relative_sure, "field 'btnAddRelativeSure' and method 'finish'");
    target.btnAddRelativeSure = finder.castView(view2131624375, R.id.btn_add_relative_sure, "field 'btnAddRelativeSure'", Button.class);
    view2131624375.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        // Passes the tapped view along, so this calls the activity's one-argument finish(View)
        // rather than the no-argument finish.
        target.finish(p0);
      }
    });
    target.toolbar = finder.findRequiredViewAsType(source, R.id.ctb_toolbar, "field 'toolbar'", CustomToolbar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.gvRelativeShip = null;
    target.btnAddRelativeSure = null;
    target.toolbar = null;

    view2131624375.setOnClickListener(null);
    view2131624375 = null;

    this.target = null;
  }
}
