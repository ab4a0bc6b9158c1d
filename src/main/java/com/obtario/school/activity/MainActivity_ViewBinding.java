/*
 * Binds MainActivity's views by id when constructed and clears them on unbind. Four tab layouts
 * also get debounced click listeners that all call changeTab with the clicked view. The binding
 * keeps those four views in its own fields so that unbind can remove the listeners after it has
 * nulled every activity field. Construction must come before unbind, and unbind may run only once.
 */
package com.obtario.school.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.obtario.school.R;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  protected T target;

  private View llInfoView;

  private View llSchoolView;

  private View llFindView;

  private View llMeView;

  public MainActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.content = finder.findRequiredViewAsType(source, R.id.content, "field 'content'", FrameLayout.class);
    target.tvMessage = finder.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
    target.tvSchool = finder.findRequiredViewAsType(source, R.id.tv_school, "field 'tvSchool'", TextView.class);
    target.tvFind = finder.findRequiredViewAsType(source, R.id.tv_find, "field 'tvFind'", TextView.class);
    target.tvMe = finder.findRequiredViewAsType(source, R.id.tv_me, "field 'tvMe'", TextView.class);
    // ivInfo, like llInfo below, is bound to a message id; the field names and id names differ, so
    // search by id when tracing this tab.
    target.ivInfo = finder.findRequiredViewAsType(source, R.id.iv_message, "field 'ivInfo'", ImageView.class);
    target.ivSchool = finder.findRequiredViewAsType(source, R.id.iv_school, "field 'ivSchool'", ImageView.class);
    target.ivFind = finder.findRequiredViewAsType(source, R.id.iv_find, "field 'ivFind'", ImageView.class);
    target.ivMe = finder.findRequiredViewAsType(source, R.id.iv_me, "field 'ivMe'", ImageView.class);
    // Click targets are fetched untyped first; castView then checks the type for the field, while
    // the same View receives the listener, and the error text names both the field and changeTab.
    View view = finder.findRequiredView(source, R.id.ll_message, "field 'llInfo' and method 'changeTab'");
    target.llInfo = finder.castView(view, R.id.ll_message, "field 'llInfo'", LinearLayout.class);
    llInfoView = view;
    // Debouncing suppresses rapid repeat clicks, so a double tap on a tab calls changeTab once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All four tabs share this handler, so changeTab can tell them apart only through the view
        // it is given.
        target.changeTab(v);
      }
    });
    // view is reused for each tab, and its saved field is set before the next lookup replaces it.
    view = finder.findRequiredView(source, R.id.ll_school, "field 'llSchool' and method 'changeTab'");
    target.llSchool = finder.castView(view, R.id.ll_school, "field 'llSchool'", LinearLayout.class);
    llSchoolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.changeTab(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_find, "field 'llFind' and method 'changeTab'");
    target.llFind = finder.castView(view, R.id.ll_find, "field 'llFind'", LinearLayout.class);
    llFindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.changeTab(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_me, "field 'llMe' and method 'changeTab'");
    target.llMe = finder.castView(view, R.id.ll_me, "field 'llMe'", LinearLayout.class);
    llMeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.changeTab(v);
      }
    });
    target.llMain = finder.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", RelativeLayout.class);
    target.mainBottom = finder.findRequiredViewAsType(source, R.id.main_bottom, "field 'mainBottom'", LinearLayout.class);
    target.progressBar = finder.findRequiredViewAsType(source, R.id.main_pb, "field 'progressBar'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws here instead of dereferencing the nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.content = null;
    target.tvMessage = null;
    target.tvSchool = null;
    target.tvFind = null;
    target.tvMe = null;
    target.ivInfo = null;
    target.ivSchool = null;
    target.ivFind = null;
    target.ivMe = null;
    target.llInfo = null;
    target.llSchool = null;
    target.llFind = null;
    target.llMe = null;
    target.llMain = null;
    target.mainBottom = null;
    target.progressBar = null;

    // Removing the listeners from the saved views drops their references to the binding and the
    // activity, which nulling the activity fields alone would leave in place.
    llInfoView.setOnClickListener(null);
    llInfoView = null;
    llSchoolView.setOnClickListener(null);
    llSchoolView = null;
    llFindView.setOnClickListener(null);
    llFindView = null;
    llMeView.setOnClickListener(null);
    llMeView = null;

    this.target = null;
  }
}
