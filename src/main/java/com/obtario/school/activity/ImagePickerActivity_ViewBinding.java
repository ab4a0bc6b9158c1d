/*
 * Binds the picker's toolbar and grid by layout id into the target's fields, and clears both
 * fields on unbind. unbind may run once; a second call throws because target has been set to null.
 */
package com.obtario.school.activity;

import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.obtario.school.R;
import com.obtario.school.ui.CustomToolbar;

public class ImagePickerActivity_ViewBinding<T extends ImagePickerActivity> implements Unbinder {
  protected T target;

  public ImagePickerActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mToolbar = finder.findRequiredViewAsType(source, R.id.ctb_toolbar, "field 'mToolbar'", CustomToolbar.class);
    target.gvMedia = finder.findRequiredViewAsType(source, R.id.gv_media_picker, "field 'gvMedia'", GridView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mToolbar = null;
    target.gvMedia = null;

    this.target = null;
  }
}
