/*
 * Shows the relations from R.array.relative_ship in a grid and returns the chosen one to the
 * caller as EXTRA_MEMBER. RelativeAdapter draws one cell as selected. Grid taps go to
 * RelativeShipShowItemClickListener, which is given this activity and the adapter. finish(View)
 * puts member into a RESULT_OK result only when member is not null, and then closes the screen.
 */
package com.obtario.school.activity.relativemanage;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import com.obtario.school.R;
import com.obtario.school.common.BaseActivity;
import com.obtario.school.ui.CustomToolbar;

import butterknife.ButterKnife;

/**
 * 选择与孩子的关系；确定后把选中的关系（EXTRA_MEMBER）交回调用者
 */
public class RelativeShipShow extends BaseActivity {
    public static final String EXTRA_MEMBER = "member";

    GridView gvRelativeShip;
    Button btnAddRelativeSure;
    CustomToolbar toolbar;

    String member;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_relative_ship_show);
        // Binding follows setContentView because ButterKnife looks up the views in the layout that
        // was just set.
        ButterKnife.bind(this);
        toolbar.setNavigationOnClickListener(new RelativeShipShowBackClickListener(this));
        RelativeAdapter adapter = new RelativeAdapter(getResources().getStringArray(R.array.relative_ship));
        gvRelativeShip.setAdapter(adapter);
        gvRelativeShip.setOnItemClickListener(new RelativeShipShowItemClickListener(this, adapter));
    }

    void finish(View view) {
        // With no relation chosen, no result is set, so the caller gets RESULT_CANCELED.
        if (member != null) {
            setResult(RESULT_OK, new Intent().putExtra(EXTRA_MEMBER, member));
        }
        finish();
    }

    class RelativeAdapter extends BaseAdapter {
        private final String[] relations;
        /**
         * -1 matches no position, so every cell is drawn unselected until setSelection is called.
         */
        private int selection = -1;

        RelativeAdapter(String[] relations) {
            this.relations = relations;
        }

        void setSelection(int position) {
            selection = position;
        }

        @Override
        public int getCount() {
            return relations.length;
        }

        @Override
        public Object getItem(int position) {
            return relations[position];
        }

        @Override
        public long getItemId(int position) {
            // The position serves as the id, and the array never changes, so ids stay stable.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView textView = (TextView) (convertView != null ? convertView
                    : getLayoutInflater().inflate(R.layout.item_relative_ship, parent, false));
            // Background and text color are set on every call, not only for the selected cell,
            // because a recycled cell may still carry orange from an earlier selection. For
            // example, with selection 2, cell 2 gets the orange shape and orange text, and every
            // other cell gets the black shape and dark text.
            boolean selected = position == selection;
            textView.setText(relations[position]);
            textView.setBackgroundResource(selected ? R.drawable.shape_btn_orange_solid_submit : R.drawable.shape_btn_black_solid_submit);
            textView.setTextColor(ContextCompat.getColor(RelativeShipShow.this, selected ? R.color.orange : R.color.text_dark));
            return textView;
        }
    }
}
