/*
 * Binds no views; unbind only marks the binding cleared and throws if it is called a second time.
 */
package com.obtario.school.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;

public class SplashActivity_ViewBinding<T extends SplashActivity> implements Unbinder {
  protected T target;

  public SplashActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;
  }

  @Override
  public void unbind() {
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
  }
}
