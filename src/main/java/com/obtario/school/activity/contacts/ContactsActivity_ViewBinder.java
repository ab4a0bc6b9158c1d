/*
 * Binds a contacts activity by constructing its view binding and returning it as the Unbinder that
 * releases those views.
 */
package com.obtario.school.activity.contacts;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ContactsActivity_ViewBinder implements ViewBinder<ContactsActivity> {
  @Override
  public Unbinder bind(Finder finder, ContactsActivity target, Object source) {
    return new ContactsActivity_ViewBinding<>(target, finder, source);
  }
}
