/*
 * Lets a parent choose character tags for the current student. features is the ordered tag list,
 * built from the resource array, then the student's stored custom labels, then the stored selected
 * characters; addFeature drops duplicates. selected holds the tags that are turned on. Tapping a
 * tag toggles it, and typing a tag and pressing the editor action stores it as a custom label and
 * turns it on. finish(View) sends the selected tags to the server and, on success, stores them
 * locally and closes.
 */
package com.obtario.school.activity.mybaby;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.TextView;

import com.obtario.school.R;
import com.obtario.school.common.UiCallBack;
import com.obtario.school.common.BaseActivity;
import com.obtario.school.dao.user.CharacterLabel;
import com.obtario.school.module.MyBabyInfoModel;
import com.obtario.school.ui.CustomToolbar;
import com.obtario.school.utils.DbUtil;
import com.obtario.school.utils.PrefUtils;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import butterknife.ButterKnife;

/**
 * 孩子的性格特点：点选标签，或输入自定义标签（按完成添加），确定后保存
 */
public class BabyFeatureActivity extends BaseActivity {
    CustomToolbar toolbar;
    GridView sgvBabyFeature;
    Button btnSure;
    EditText etFeature;

    /**
     * This order sets both the grid order and the order of the tags sent on save.
     */
    final List<String> features = new ArrayList<>();
    /**
     * Every tag added here has first been passed to addFeature, so selected is always a subset of
     * features.
     */
    final Set<String> selected = new HashSet<>();
    BabyFeatureAdapter adapter;
    String studentId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_baby_feature);
        ButterKnife.bind(this);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        studentId = PrefUtils.getCurStudentId();
        Collections.addAll(features, getResources().getStringArray(R.array.baby_features));
        for (CharacterLabel label : DbUtil.getCharacterLabel(studentId)) {
            addFeature(label.getCharacter_label());
        }
        // Empty entries are skipped so they never become blank tags.
        for (String character : DbUtil.getCharacter(studentId)) {
            if (!character.isEmpty()) {
                addFeature(character);
                selected.add(character);
            }
        }
        adapter = new BabyFeatureAdapter();
        sgvBabyFeature.setAdapter(adapter);
        sgvBabyFeature.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // remove returns false when the tag was off, so one tap turns it on and the next
                // turns it off.
                if (!selected.remove(features.get(position))) {
                    selected.add(features.get(position));
                }
                adapter.notifyDataSetChanged();
            }
        });
        etFeature.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                String label = etFeature.getText().toString().trim();
                if (!label.isEmpty()) {
                    // The custom label is stored at once, so it remains as an option even if the
                    // screen is left without saving.
                    DbUtil.insertCharacterLabel(studentId, label);
                    addFeature(label);
                    selected.add(label);
                    etFeature.setText("");
                    adapter.notifyDataSetChanged();
                }
                // Every action id is consumed, including when the text is empty.
                return true;
            }
        });
    }

    private void addFeature(String feature) {
        if (!features.contains(feature)) {
            features.add(feature);
        }
    }

    /**
     * An overload of finish that takes the clicked View; the save callback closes the screen with
     * the no-argument finish().
     */
    void finish(View view) {
        final List<String> chosen = new ArrayList<>();
        List<String> quoted = new ArrayList<>();
        // Walking features rather than the HashSet keeps the chosen tags in grid order.
        for (String feature : features) {
            if (selected.contains(feature)) {
                chosen.add(feature);
                // Tags Calm and Kind, in that grid order, are sent as "Calm","Kind" and stored
                // locally as Calm#Kind.
                quoted.add(JSONObject.quote(feature));
            }
        }
        MyBabyInfoModel.getInstance().patchStudentFeature(studentId, TextUtils.join(",", quoted), new UiCallBack(this) {
            @Override
            public void success(Object result) {
                DbUtil.insertCharacter(studentId, TextUtils.join("#", chosen));
                finish();
            }
        });
    }

    class BabyFeatureAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return features.size();
        }

        @Override
        public Object getItem(int position) {
            return features.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Tags are plain strings, so the position serves as the id.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.item_baby_feature, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Selection state drives both the text color and the button's selected state.
            boolean on = selected.contains(features.get(position));
            holder.tvBabyFeatureItem.setText(features.get(position));
            holder.tvBabyFeatureItem.setTextColor(ContextCompat.getColor(BabyFeatureActivity.this, on ? R.color.orange : R.color.text_dark));
            holder.tagsIb.setSelected(on);
            return convertView;
        }

        class ViewHolder {
            TextView tvBabyFeatureItem;
            ImageButton tagsIb;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }
}
