/*
 * Fills the screen's toolbar and name editor fields from the view tree during construction. A
 * missing id or a wrong widget type makes the required lookup throw, and the message names the
 * field.
 */
package com.obtario.school.activity.my;

import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.obtario.school.R;
import com.obtario.school.ui.CustomToolbar;

public class ChangeName_ViewBinding<T extends ChangeName> implements Unbinder {
  protected T target;

  public ChangeName_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.ctbToolbar = finder.findRequiredViewAsType(source, R.id.ctb_toolbar, "field 'ctbToolbar'", CustomToolbar.class);
    target.etChangeName = finder.findRequiredViewAsType(source, R.id.et_change_name, "field 'etChangeName'", EditText.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // Reaching this line means unbind() has already run once, because it nulls target last.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ctbToolbar = null;
    target.etChangeName = null;

    this.target = null;
  }
}
