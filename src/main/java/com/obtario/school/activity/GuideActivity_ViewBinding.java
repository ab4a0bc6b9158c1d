/*
 * Fills GuideActivity's view pager and start button from the source when constructed, and sets
 * both back to null on unbind.
 */
package com.obtario.school.activity;

import android.support.v4.view.ViewPager;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.obtario.school.R;

public class GuideActivity_ViewBinding<T extends GuideActivity> implements Unbinder {
  protected T target;

  public GuideActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // A required lookup throws if the id is missing or the view has another class, and the quoted
    // text names the field in that error.
    target.vpGuide = finder.findRequiredViewAsType(source, R.id.vp_guide, "field 'vpGuide'", ViewPager.class);
    target.btnStart = finder.findRequiredViewAsType(source, R.id.btn_start, "field 'btnStart'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind works once; a second call throws because target was cleared below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.vpGuide = null;
    target.btnStart = null;

    this.target = null;
  }
}
