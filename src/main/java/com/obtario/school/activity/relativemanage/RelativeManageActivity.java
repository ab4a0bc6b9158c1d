/*
 * Manages the relatives of the current student. It shows each kinship with its relation and
 * whether it is the main or a secondary guardian. loadRelatives fetches the kinships, then makes
 * one profile request per parent id; each answer fills the relatives map and redraws. Rows show
 * blanks and the default head until their profile arrives. Setting a relative as main or deleting
 * one calls the server and then reloads. The reload in onResume also picks up a relative added in
 * RelativeManageAddActivity.
 */
package com.obtario.school.activity.relativemanage;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.obtario.school.R;
import com.obtario.school.common.UiCallBack;
import com.obtario.school.common.BaseActivity;
import com.obtario.school.jbean.JKinships;
import com.obtario.school.jbean.JParentInfoBean;
import com.obtario.school.module.MeModel;
import com.obtario.school.module.RelativeModule;
import com.obtario.school.ui.CustomToolbar;
import com.obtario.school.utils.DbUtil;
import com.obtario.school.utils.MyGlideCircleTrans;
import com.obtario.school.utils.PrefUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.ButterKnife;

/**
 * 亲属管理：当前孩子的亲属（主/副监护人），设为主监护人、删除、添加
 */
public class RelativeManageActivity extends BaseActivity {
    CustomToolbar toolbar;
    ListView lvRelativeContainer;

    /**
     * Cleared and refilled on each load; it drives the row count.
     */
    final List<JKinships.DataBean> kinships = new ArrayList<>();
    /** Each relative's name, phone and photo, by parent id. */
    final Map<String, JParentInfoBean.AttributesBean> relatives = new HashMap<>();
    RelativeManageAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_relative_manage);
        ButterKnife.bind(this);
        toolbar.setNavigationOnClickListener(new RelativeManageBackClickListener(this));
        adapter = new RelativeManageAdapter();
        lvRelativeContainer.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so returning from the add screen shows the new relative.
        loadRelatives();
    }

    void loadRelatives() {
        RelativeModule.getInstance().requestKinship(PrefUtils.getCurStudentId(), new UiCallBack(this) {
            @Override
            public void success(Object result) {
                kinships.clear();
                kinships.addAll(((JKinships) result).data);
                adapter.notifyDataSetChanged();
                // One request per kinship; answers may come in any order and each one redraws the
                // list.
                for (JKinships.DataBean kinship : kinships) {
                    final String parentId = kinship.attributes.parent_id;
                    MeModel.getInstance().requestForMeInfoById(parentId, new UiCallBack(RelativeManageActivity.this) {
                        @Override
                        public void success(Object result) {
                            relatives.put(parentId, ((JParentInfoBean) result).data.attributes);
                            adapter.notifyDataSetChanged();
                        }
                    });
                }
            }
        });
    }

    void turnToRelativeManageAddActivity() {
        startActivity(new Intent(this, RelativeManageAddActivity.class));
    }

    class RelativeManageAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return kinships.size();
        }

        @Override
        public Object getItem(int position) {
            return kinships.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.item_relative_manage, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            final JKinships.DataBean kinship = kinships.get(position);
            // Null until this parent's profile has arrived.
            JParentInfoBean.AttributesBean relative = relatives.get(kinship.attributes.parent_id);
            holder.tvRelativeUser.setText(relative == null ? "" : relative.name);
            holder.tvRelativePhoneNumber.setText(relative == null ? "" : relative.phone);
            // Without a profile the image source is null, and the default head is shown.
            Glide.with(RelativeManageActivity.this).load(relative == null ? null : relative.headimg)
                    .transform(new MyGlideCircleTrans(RelativeManageActivity.this))
                    .placeholder(R.drawable.ic_default_head).error(R.drawable.ic_default_head).into(holder.ivRelativeHeader);
            holder.tvRelativeship.setText(kinship.attributes.relation);
            // Only "1" marks the main guardian; any other value counts as secondary.
            boolean primary = "1".equals(kinship.attributes.is_primary);
            holder.tvMainOrSub.setText(primary ? R.string.relative_main : R.string.relative_sub);
            // The set-main action is hidden on the row that is already main.
            holder.tvSetMain.setVisibility(primary ? View.GONE : View.VISIBLE);
            // Listeners are set again on each getView because rows are recycled, and each one
            // binds to this row's kinship.
            holder.tvSetMain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RelativeModule.getInstance().patchMainOrSub(kinship.id, "1", new UiCallBack(RelativeManageActivity.this) {
                        @Override
                        public void success(Object result) {
                            // The local database records the new main guardian before the list
                            // reloads.
                            DbUtil.updatePrimary(kinship.attributes.parent_id, kinship.attributes.student_id);
                            loadRelatives();
                        }
                    });
                }
            });
            holder.tvDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RelativeModule.getInstance().deleteRelative(kinship.id, new UiCallBack(RelativeManageActivity.this) {
                        @Override
                        public void success(Object result) {
                            loadRelatives();
                        }
                    });
                }
            });
            return convertView;
        }

        /**
         * Created once per inflated row and kept as its tag, so recycled rows skip view lookups.
         */
        class ViewHolder {
            TextView tvRelativeUser;
            TextView tvRelativeship;
            TextView tvRelativePhoneNumber;
            ImageView ivRelativeHeader;
            TextView tvMainOrSub;
            TextView tvSetMain;
            TextView tvDel;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }
}
