/*
 * Fills the city activity's toolbar, indexed sticky city list and support-library search view from
 * the source, and clears them again on unbind. Each view must exist in the layout, because a
 * required lookup fails when its id is absent.
 */
package com.obtario.school.activity.city;

import android.support.v7.widget.SearchView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.obtario.school.R;
import com.obtario.school.ui.CustomToolbar;
import com.yokeyword.indexablelistview.IndexableStickyListView;

public class CityActivity_ViewBinding<T extends CityActivity> implements Unbinder {
  protected T target;

  public CityActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.ctbToolbar = finder.findRequiredViewAsType(source, R.id.ctb_toolbar, "field 'ctbToolbar'", CustomToolbar.class);
    target.islvCityList = finder.findRequiredViewAsType(source, R.id.islv_city_list, "field 'islvCityList'", IndexableStickyListView.class);
    target.svCitySearch = finder.findRequiredViewAsType(source, R.id.sv_city_search, "field 'svCitySearch'", SearchView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws on a second unbind, because the first one already released the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ctbToolbar = null;
    target.islvCityList = null;
    target.svCitySearch = null;

    this.target = null;
  }
}
