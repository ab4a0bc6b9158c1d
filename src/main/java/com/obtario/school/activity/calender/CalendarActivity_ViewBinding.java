/*
 * Looks up every view the calendar screen needs by resource id and stores each one into the
 * activity's fields, then clears those same fields on unbind. The constructor does all the lookups
 * at once, so the activity's view fields are set from the end of construction until unbind runs.
 * Every lookup is required: findRequiredViewAsType throws when the id is absent from the source or
 * the view is not of the named class, and the quoted field text appears in that error. The target
 * reference doubles as the bound flag, which makes each instance unbindable only once.
 */
package com.obtario.school.activity.calender;

import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.obtario.school.R;
import com.obtario.school.ui.CustomToolbar;

/**
 * T lets a subclass of CalendarActivity reuse this binding; because the fields are assigned
 * directly from this class, the activity's view fields cannot be private.
 */
public class CalendarActivity_ViewBinding<T extends CalendarActivity> implements Unbinder {
  /**
   * Holds the bound activity until unbind; null afterward marks the binding as cleared.
   */
  protected T target;

  public CalendarActivity_ViewBinding(T target, Finder finder, Object source) {
    // Stored before the lookups so that unbind later reaches the same activity whose fields were
    // filled here.
    this.target = target;

    // A failure on any one of these lookups aborts the constructor, leaving earlier fields
    // assigned and later ones untouched.
    target.toolbar = finder.findRequiredViewAsType(source, R.id.ctb_toolbar, "field 'toolbar'", CustomToolbar.class);
    target.gvCalendar = finder.findRequiredViewAsType(source, R.id.grid_view, "field 'gvCalendar'", GridView.class);
    target.gvGroupSubordinates = finder.findRequiredViewAsType(source, R.id.gv_group_subordinates, "field 'gvGroupSubordinates'", GridView.class);
    target.llCalendarStaff = finder.findRequiredViewAsType(source, R.id.ll_calendar_staff, "field 'llCalendarStaff'", LinearLayout.class);
    target.rlTimeGroup = finder.findRequiredViewAsType(source, R.id.rl_time_group, "field 'rlTimeGroup'", RelativeLayout.class);
    target.llParentPersonSubordinates = finder.findRequiredViewAsType(source, R.id.ll_parent_person_subordinates, "field 'llParentPersonSubordinates'", LinearLayout.class);
    target.radioGroup = finder.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
    target.rBtnChooseType1 = finder.findRequiredViewAsType(source, R.id.r_btn_1, "field 'rBtnChooseType1'", RadioButton.class);
    target.rBtnChooseType2 = finder.findRequiredViewAsType(source, R.id.r_btn_2, "field 'rBtnChooseType2'", RadioButton.class);
    target.radioGroupSubordinates = finder.findRequiredViewAsType(source, R.id.radio_group_subordinates, "field 'radioGroupSubordinates'", RadioGroup.class);
    // Seven type buttons, r_btn_type1 through r_btn_type7, bound one per field; a layout missing
    // any of these ids makes the whole bind throw.
    target.rBtnType1 = finder.findRequiredViewAsType(source, R.id.r_btn_type1, "field 'rBtnType1'", RadioButton.class);
    target.rBtnType2 = finder.findRequiredViewAsType(source, R.id.r_btn_type2, "field 'rBtnType2'", RadioButton.class);
    target.rBtnType3 = finder.findRequiredViewAsType(source, R.id.r_btn_type3, "field 'rBtnType3'", RadioButton.class);
    target.rBtnType4 = finder.findRequiredViewAsType(source, R.id.r_btn_type4, "field 'rBtnType4'", RadioButton.class);
    target.rBtnType5 = finder.findRequiredViewAsType(source, R.id.r_btn_type5, "field 'rBtnType5'", RadioButton.class);
    target.rBtnType6 = finder.findRequiredViewAsType(source, R.id.r_btn_type6, "field 'rBtnType6'", RadioButton.class);
    target.rBtnType7 = finder.findRequiredViewAsType(source, R.id.r_btn_type7, "field 'rBtnType7'", RadioButton.class);
    target.ivChooseKinship = finder.findRequiredViewAsType(source, R.id.iv_choose_kinship, "field 'ivChooseKinship'", ImageView.class);
    target.ivChooseClazz = finder.findRequiredViewAsType(source, R.id.iv_choose_clazz, "field 'ivChooseClazz'", ImageView.class);
    target.ivCalendarHead = finder.findRequiredViewAsType(source, R.id.iv_calendar_head, "field 'ivCalendarHead'", ImageView.class);
    target.tvCalendarName = finder.findRequiredViewAsType(source, R.id.tv_calendar_name, "field 'tvCalendarName'", TextView.class);
    target.tvCalendarClazz = finder.findRequiredViewAsType(source, R.id.tv_calendar_clazz, "field 'tvCalendarClazz'", TextView.class);
    target.eLvPersonSubordinates = finder.findRequiredViewAsType(source, R.id.e_lv_person_subordinates, "field 'eLvPersonSubordinates'", ExpandableListView.class);
    target.llCalendarCount = finder.findRequiredViewAsType(source, R.id.ll_calendar_count, "field 'llCalendarCount'", LinearLayout.class);
    // Seven count text views, tv_count_1 through tv_count_7, bound one per field in id order.
    target.tvCount1 = finder.findRequiredViewAsType(source, R.id.tv_count_1, "field 'tvCount1'", TextView.class);
    target.tvCount2 = finder.findRequiredViewAsType(source, R.id.tv_count_2, "field 'tvCount2'", TextView.class);
    target.tvCount3 = finder.findRequiredViewAsType(source, R.id.tv_count_3, "field 'tvCount3'", TextView.class);
    target.tvCount4 = finder.findRequiredViewAsType(source, R.id.tv_count_4, "field 'tvCount4'", TextView.class);
    target.tvCount5 = finder.findRequiredViewAsType(source, R.id.tv_count_5, "field 'tvCount5'", TextView.class);
    target.tvCount6 = finder.findRequiredViewAsType(source, R.id.tv_count_6, "field 'tvCount6'", TextView.class);
    target.tvCount7 = finder.findRequiredViewAsType(source, R.id.tv_count_7, "field 'tvCount7'", TextView.class);
    target.tvCalendarGroupName = finder.findRequiredViewAsType(source, R.id.tv_calendar_group_name, "field 'tvCalendarGroupName'", TextView.class);
    target.tvCalendarGroupCount = finder.findRequiredViewAsType(source, R.id.tv_calendar_group_count, "field 'tvCalendarGroupCount'", TextView.class);
    target.tvSubordinatesTime = finder.findRequiredViewAsType(source, R.id.tv_subordinates_time, "field 'tvSubordinatesTime'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call reaches this throw because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulls every field the constructor assigned so the activity no longer holds these views; a
    // field added to the constructor needs a matching line here, or it will outlive the binding.
    target.toolbar = null;
    target.gvCalendar = null;
    target.gvGroupSubordinates = null;
    target.llCalendarStaff = null;
    target.rlTimeGroup = null;
    target.llParentPersonSubordinates = null;
    target.radioGroup = null;
    target.rBtnChooseType1 = null;
    target.rBtnChooseType2 = null;
    target.radioGroupSubordinates = null;
    target.rBtnType1 = null;
    target.rBtnType2 = null;
    target.rBtnType3 = null;
    target.rBtnType4 = null;
    target.rBtnType5 = null;
    target.rBtnType6 = null;
    target.rBtnType7 = null;
    target.ivChooseKinship = null;
    target.ivChooseClazz = null;
    target.ivCalendarHead = null;
    target.tvCalendarName = null;
    target.tvCalendarClazz = null;
    target.eLvPersonSubordinates = null;
    target.llCalendarCount = null;
    target.tvCount1 = null;
    target.tvCount2 = null;
    target.tvCount3 = null;
    target.tvCount4 = null;
    target.tvCount5 = null;
    target.tvCount6 = null;
    target.tvCount7 = null;
    target.tvCalendarGroupName = null;
    target.tvCalendarGroupCount = null;
    target.tvSubordinatesTime = null;

    // Cleared last, after the fields, which makes this instance single-use: any later unbind
    // throws.
    this.target = null;
  }
}
