/*
 * Connects the contacts activity to its layout. The constructor looks up the toolbar and the
 * contact list by id and stores them in the target's fields. unbind nulls those fields and drops
 * the target, so a second unbind throws.
 */
package com.obtario.school.activity.contacts;

import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.obtario.school.R;
import com.obtario.school.ui.CustomToolbar;

public class ContactsActivity_ViewBinding<T extends ContactsActivity> implements Unbinder {
  protected T target;

  public ContactsActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent or the view has another type; the quoted
    // field name goes into that error.
    target.toolbar = finder.findRequiredViewAsType(source, R.id.ctb_toolbar, "field 'toolbar'", CustomToolbar.class);
    target.lvContacts = finder.findRequiredViewAsType(source, R.id.lv_contacts, "field 'lvContacts'", ListView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.lvContacts = null;

    this.target = null;
  }
}
