/*
 * Shows city names from a string resource in an indexed, sticky-header list that narrows as the
 * user types in the search box. Tapping a city looks up its id by name through LocationUtil and
 * sends it to CityModule as the user's region. Only when that succeeds is the name saved in
 * preferences and the screen closed.
 */
package com.obtario.school.activity.city;

import android.os.Bundle;
import android.support.v7.widget.SearchView;
import android.view.View;

import com.obtario.school.R;
import com.obtario.school.common.UiCallBack;
import com.obtario.school.common.BaseActivity;
import com.obtario.school.jbean.JCityBean;
import com.obtario.school.module.CityModule;
import com.obtario.school.ui.CustomToolbar;
import com.obtario.school.utils.LocationUtil;
import com.obtario.school.utils.PrefUtils;
import com.yokeyword.indexablelistview.IndexEntity;
import com.yokeyword.indexablelistview.IndexableStickyListView;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;

/**
 * 选择城市：按索引排列、可搜索的城市列表，选中后保存为用户所在地区
 */
public class CityActivity extends BaseActivity {
    CustomToolbar ctbToolbar;
    IndexableStickyListView islvCityList;
    SearchView svCitySearch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_city);
        ButterKnife.bind(this);
        ctbToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Each name is wrapped in a JCityBean with only its name set, because the list binds to
        // those beans.
        List<JCityBean> cities = new ArrayList<>();
        for (String name : getResources().getStringArray(R.array.city_names)) {
            JCityBean city = new JCityBean();
            city.setName(name);
            cities.add(city);
        }
        islvCityList.bindDatas(cities);
        islvCityList.setOnItemContentClickListener(new IndexableStickyListView.OnItemContentClickListener() {
            @Override
            public void onItemClick(View v, IndexEntity indexEntity) {
                final String name = indexEntity.getName();
                // A failed request leaves the saved region unchanged and the screen open.
                CityModule.getInstance().setUserRegion(LocationUtil.getInstance().getCityId(name), new UiCallBack(CityActivity.this) {
                    @Override
                    public void success(Object result) {
                        PrefUtils.setRegionName(name);
                        finish();
                    }
                });
            }
        });
        svCitySearch.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit to SearchView's default, since filtering already
                // happens as text changes.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Filters on every keystroke, and returning true marks the change as handled.
                islvCityList.searchTextChange(newText);
                return true;
            }
        });
    }
}
