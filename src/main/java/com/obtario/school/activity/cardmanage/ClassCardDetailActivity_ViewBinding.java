/*
 * Fills the class-card detail activity's toolbar, card list, student head image, name label and
 * tvStudentSexual label from the source, and nulls all five on unbind. No click listeners are
 * installed here, so unbind only clears fields and the target.
 */
package com.obtario.school.activity.cardmanage;

import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.obtario.school.R;
import com.obtario.school.ui.CustomToolbar;

public class ClassCardDetailActivity_ViewBinding<T extends ClassCardDetailActivity> implements Unbinder {
  protected T target;

  public ClassCardDetailActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.ctbToolbar = finder.findRequiredViewAsType(source, R.id.ctb_toolbar, "field 'ctbToolbar'", CustomToolbar.class);
    target.lvCardManageContainer = finder.findRequiredViewAsType(source, R.id.lv_card_manage_container, "field 'lvCardManageContainer'", ListView.class);
    target.ivStudentHead = finder.findRequiredViewAsType(source, R.id.iv_student_head, "field 'ivStudentHead'", ImageView.class);
    target.tvStudentName = finder.findRequiredViewAsType(source, R.id.tv_student_name, "field 'tvStudentName'", TextView.class);
    target.tvStudentSexual = finder.findRequiredViewAsType(source, R.id.tv_student_sexual, "field 'tvStudentSexual'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means these views were already released. The exception stops a second unbind
    // from running against an activity whose fields are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ctbToolbar = null;
    target.lvCardManageContainer = null;
    target.ivStudentHead = null;
    target.tvStudentName = null;
    target.tvStudentSexual = null;

    this.target = null;
  }
}
