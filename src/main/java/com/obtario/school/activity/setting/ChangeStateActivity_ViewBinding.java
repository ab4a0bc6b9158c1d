/*
 * Fills the toolbar and the parent and teacher image fields of the target activity from views
 * found in source. It then hooks the parent and teacher rows to click handlers. The two row views
 * are held in private fields because unbind needs them to remove those listeners. Every lookup is
 * required, so a layout missing any of the five ids fails while binding, before the activity can
 * use a half-filled set of fields.
 */
package com.obtario.school.activity.setting;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.obtario.school.R;
import com.obtario.school.ui.CustomToolbar;

/**
 * Binds the toolbar and the parent and teacher images, and sends row clicks to changeToParent and
 * changeToStaff.
 */
@SuppressWarnings("ALL")
public class ChangeStateActivity_ViewBinding<T extends ChangeStateActivity> implements Unbinder {
  protected T target;

  private View view2131624387;

  private View view2131624389;

  public ChangeStateActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.ctbToolbar = finder.findRequiredViewAsType(source, R.id.ctb_toolbar, "field 'ctbToolbar'", CustomToolbar.class);
    target.imageViewParent = finder.findRequiredViewAsType(source, R.id.iv_state_parent, "field 'imageViewParent'", ImageView.class);
    target.imageViewTeacher = finder.findRequiredViewAsType(source, R.id.iv_state_teacher, "field 'imageViewTeacher'", ImageView.class);
    // The row views are looked up only for their listeners; unlike the image views, they are not
    // stored on the target.
    view = finder.findRequiredView(source, R.id.fl_state_parent, "method 'changeToParent'");
    view2131624387 = view;
    // Debounced so rapid taps on the parent row fire changeToParent only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeToParent();
      }
    });
    view = finder.findRequiredView(source, R.id.fl_state_teacher, "method 'changeToStaff'");
    view2131624389 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeToStaff();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // After the first unbind the target is null, so a repeated call throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ctbToolbar = null;
    target.imageViewParent = null;
    target.imageViewTeacher = null;

    // Listeners are removed before the view references are dropped, so a late click cannot reach
    // the activity through this binding.
    view2131624387.setOnClickListener(null);
    view2131624387 = null;
    view2131624389.setOnClickListener(null);
    view2131624389 = null;

    this.target = null;
  }
}
