/*
 * Wires the baby-info screen. The constructor fills the target's view fields by resource id and
 * attaches debounced click listeners for header change, birthday, hobby and feature. Three of the
 * clickable rows are looked up only for their click and are never stored on the target. The
 * binding's own references are therefore the only way unbind() can detach them. unbind() nulls the
 * target fields first, then removes the four listeners, then drops the target.
 */
package com.obtario.school.activity.mybaby;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.obtario.school.R;
import com.obtario.school.ui.CustomToolbar;

public class MyBaByInfo_ViewBinding<T extends MyBaByInfo> implements Unbinder {
  protected T target;

  private View btnChangeHeaderView;

  private View rlMyBabyInfoBirthdayView;

  private View rlMyBabyInfoHobbyView;

  private View rlMyBabyInfoFeatureView;

  /**
   * target is final because the listeners capture it. A missing id or a wrong type makes the
   * required lookups throw, so every view the binding keeps is non-null once this returns.
   */
  public MyBaByInfo_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.touxiangViewpager = finder.findRequiredViewAsType(source, R.id.touxiang_viewpager, "field 'touxiangViewpager'", ClipViewPager.class);
    target.tvMyBabyInfoCharacter = finder.findRequiredViewAsType(source, R.id.tv_my_baby_info_character, "field 'tvMyBabyInfoCharacter'", TextView.class);
    target.tvMyBabyInfoHobby = finder.findRequiredViewAsType(source, R.id.tv_my_baby_info_hobby, "field 'tvMyBabyInfoHobby'", TextView.class);
    target.tvStudentSchool = finder.findRequiredViewAsType(source, R.id.tv_student_school, "field 'tvStudentSchool'", TextView.class);
    target.tvClass = finder.findRequiredViewAsType(source, R.id.tv_class, "field 'tvClass'", TextView.class);
    target.tvMyBabyInfoBirthday = finder.findRequiredViewAsType(source, R.id.tv_my_baby_info_birthday, "field 'tvMyBabyInfoBirthday'", TextView.class);
    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CustomToolbar.class);
    target.radioButtonMale = finder.findRequiredViewAsType(source, R.id.radioButton_male, "field 'radioButtonMale'", RadioButton.class);
    target.radioButtonFemale = finder.findRequiredViewAsType(source, R.id.radioButton_female, "field 'radioButtonFemale'", RadioButton.class);
    target.radioGroup = finder.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    View view;
    // The header control is cast to ImageView, and the description names both the field and
    // changePhoto, so a failure message points at both.
    view = finder.findRequiredView(source, R.id.btn_change_header, "field 'btnChangeHeader' and method 'changePhoto'");
    target.btnChangeHeader = finder.castView(view, R.id.btn_change_header, "field 'btnChangeHeader'", ImageView.class);
    btnChangeHeaderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.changePhoto(p0);
      }
    });
    // The description names only the method, because this row has no field on the target; the only
    // reference to it is rlMyBabyInfoBirthdayView.
    view = finder.findRequiredView(source, R.id.rl_my_baby_info_birthday, "method 'selectDate'");
    rlMyBabyInfoBirthdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.selectDate(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_my_baby_info_hobby, "method 'showHobby'");
    rlMyBabyInfoHobbyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // showHobby() takes no argument, so this handler drops the clicked view, while the
        // birthday and feature handlers pass it on.
        target.showHobby();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_my_baby_info_feature, "method 'showBabyFeature'");
    rlMyBabyInfoFeatureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.showBabyFeature(p0);
      }
    });
  }

  @Override public void unbind() {
    T target = this.target;
    // A second call lands here, because target is set to null as the last step.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.touxiangViewpager = null;
    target.tvMyBabyInfoCharacter = null;
    target.tvMyBabyInfoHobby = null;
    target.tvStudentSchool = null;
    target.tvClass = null;
    target.tvMyBabyInfoBirthday = null;
    target.toolbar = null;
    target.radioButtonMale = null;
    target.radioButtonFemale = null;
    target.radioGroup = null;
    target.btnChangeHeader = null;

    // The three rows have no target field, so these held references are the only way to detach
    // their listeners.
    btnChangeHeaderView.setOnClickListener(null);
    btnChangeHeaderView = null;
    rlMyBabyInfoBirthdayView.setOnClickListener(null);
    rlMyBabyInfoBirthdayView = null;
    rlMyBabyInfoHobbyView.setOnClickListener(null);
    rlMyBabyInfoHobbyView = null;
    rlMyBabyInfoFeatureView.setOnClickListener(null);
    rlMyBabyInfoFeatureView = null;

    this.target = null;
  }
}
