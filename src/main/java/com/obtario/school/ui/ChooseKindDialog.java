/*
 * Presents a dialog with a horizontal list of KinShip entries, where each row shows a circular
 * head image and a name looked up in the local database by the entry's student id. The caller
 * passes the theme and list to the constructor. onCreate inflates the layout, sets the title and
 * attaches the inner adapter, which reads the dialog's list field on every bind. Pressing back
 * dismisses the dialog and then calls DbUtil.cleanDataBase.
 */
package com.obtario.school.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.obtario.school.R;
import com.obtario.school.common.MyApplication;
import com.obtario.school.dao.user.KinShip;
import com.obtario.school.dao.user.StudentInfo;
import com.obtario.school.utils.DbUtil;
import com.obtario.school.utils.MyGlideCircleTrans;

import it.sephiroth.android.library.widget.HListView;

import java.util.ArrayList;
import java.util.List;

public class ChooseKindDialog extends Dialog {

    /**
     * The constructor replaces this with the caller's list. That list must be non-null, because
     * getCount calls size on it during the first layout.
     */
    public List<KinShip> list = new ArrayList<>();

    public ChooseKindDialog(Context context, int theme, List<KinShip> list) {
        super(context, theme);
        this.list = list;
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_choose_type);

        HListView hlvDialog = (HListView) findViewById(R.id.hlv_dialog);
        TextView title = (TextView) findViewById(R.id.tv_dialog_title);
        title.setText(getContext().getResources().getString(R.string.choose_baby_return));

        hlvDialog.setAdapter(new MyAdapter());
    }

    @Override
    public void onBackPressed() {
        // Back does more than close the dialog: after dismissing, it also calls
        // DbUtil.cleanDataBase, so leaving this way is not a plain cancel.
        dismiss();
        DbUtil.cleanDataBase();
    }

    public class MyAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            // Ids are the row positions, so they identify an entry only while the list is
            // unchanged.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Rows are recycled. A row is inflated and tagged with a new ViewHolder only when
            // convertView is null; otherwise the earlier holder is reused, so every view in it
            // must be reset below.
            if(convertView == null){
                convertView = View.inflate(getContext(),R.layout.item_hlv_dialog,null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            }else{
                holder = (ViewHolder) convertView.getTag();
            }

            KinShip kinShip = list.get(position);
            // One database lookup per bind. A missing StudentInfo resets a recycled row to the
            // default head and no name.
            StudentInfo info = DbUtil.getStudentInfo(kinShip.getStudentId());
            if (info != null) {
                // The load is bound to the application context, not the dialog. The circle
                // transform crops the head, and the default head shows while loading and on error.
                Glide.with(MyApplication.context)
                        .load(info.getHeadImg())
                        .transform(new MyGlideCircleTrans(getContext()))
                        .dontAnimate()
                        .placeholder(R.drawable.ic_default_head)
                        .error(R.drawable.ic_default_head)
                        .into(holder.ivDialogHead);
            } else {
                // Clearing first cancels any pending load on a recycled row, so a late image from
                // its earlier position cannot replace the default head.
                Glide.clear(holder.ivDialogHead);
                holder.ivDialogHead.setImageResource(R.drawable.ic_default_head);
            }
            if (info != null) {
                holder.tvDialogName.setText(info.getName());
            } else {
                holder.tvDialogName.setText("");
            }

            return convertView;
        }

        public class ViewHolder{
            ImageView ivDialogHead;
            TextView tvDialogName;

            public ViewHolder(View v){
                ivDialogHead = (ImageView) v.findViewById(R.id.iv_dialog_head);
                tvDialogName = (TextView) v.findViewById(R.id.tv_dialog_name);
            }
        }
    }

}
