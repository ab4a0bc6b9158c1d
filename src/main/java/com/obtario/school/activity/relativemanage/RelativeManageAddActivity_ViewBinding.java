/*
 * Wires the add-relative form. The constructor stores the toolbar, member label, name and phone
 * inputs, avatar image and confirm button in the activity. It then routes taps on the confirm
 * button to addRelative, on the photo button to onUpLoadPhoto and on the relationship row to
 * onClick. unbind undoes each step and throws on a second call.
 */
package com.obtario.school.activity.relativemanage;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.obtario.school.R;
import com.obtario.school.ui.CustomToolbar;

public class RelativeManageAddActivity_ViewBinding<T extends RelativeManageAddActivity> implements Unbinder {
  protected T target;

  /**
   * These three view fields hold the tapped views so unbind can remove their listeners; only the
   * first also backs an activity field.
   */
  private View view2131624371;

  private View view2131624362;

  private View view2131624368;

  public RelativeManageAddActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.toolbar = finder.findRequiredViewAsType(source, R.id.ctb_toolbar, "field 'toolbar'", CustomToolbar.class);
    target.tvMember = finder.findRequiredViewAsType(source, R.id.tv_member, "field 'tvMember'", TextView.class);
    target.etRelativeName = finder.findRequiredViewAsType(source, R.id.et_relative_name, "field 'etRelativeName'", EditText.class);
    target.etRelativePhone = finder.findRequiredViewAsType(source, R.id.et_relative_phone, "field 'etRelativePhone'", EditText.class);
    target.ivAddRelativeHeader = finder.findRequiredViewAsType(source, R.id.iv_add_relative_header, "field 'ivAddRelativeHeader'", ImageView.class);
    // The confirm button is looked up once as a plain View for its listener, then cast to Button
    // for btnSureAdd. The description string names both uses, so an error about a missing view
    // reports each of them.
    view2131624371 = finder.findRequiredView(source, R.id.btn_sure_add, "field 'btnSureAdd' and method 'addRelative'");
    target.btnSureAdd = finder.castView(view2131624371, R.id.btn_sure_add, "field 'btnSureAdd'", Button.class);
    view2131624371.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.addRelative();
      }
    });
    view2131624362 = finder.findRequiredView(source, R.id.ib_upload_photo, "method 'onUpLoadPhoto'");
    view2131624362.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onUpLoadPhoto();
      }
    });
    // Tapping the relationship row calls the activity's no-argument onClick, which is separate
    // from View.OnClickListener's onClick(View).
    view2131624368 = finder.findRequiredView(source, R.id.rl_relativeship, "method 'onClick'");
    view2131624368.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.tvMember = null;
    target.etRelativeName = null;
    target.etRelativePhone = null;
    target.ivAddRelativeHeader = null;
    target.btnSureAdd = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // callbacks into the activity after it is unbound.
    view2131624371.setOnClickListener(null);
    view2131624371 = null;
    view2131624362.setOnClickListener(null);
    view2131624362 = null;
    view2131624368.setOnClickListener(null);
    view2131624368 = null;

    this.target = null;
  }
}
