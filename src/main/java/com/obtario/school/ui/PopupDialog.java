/*
 * Shows a menu of strings in an AlertDialog anchored to the bottom of the screen, with a ListView
 * whose adapter lists each entry of dataList and then one final cancel row. Any row tap dismisses
 * the dialog, and only taps on rows before the cancel row are forwarded to the listener set with
 * setOnItemClickListener. The list can be replaced or appended at any time; while the dialog
 * shows, it is dismissed and shown again around the change.
 */
package com.obtario.school.ui;

import android.app.Activity;
import android.support.v7.app.AlertDialog;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.obtario.school.R;

import java.util.ArrayList;
import java.util.List;

/**
 * @description: Pop Menu Dialog
 */
public class PopupDialog {
    private AlertDialog alertDialog;
    List<String> dataList;
    MyAdapter mAdapter;
    AdapterView.OnItemClickListener mListener;
    private Activity mActivity;

    /**
     * Everything is built once here; the Activity is kept to create row views and to read the
     * display density.
     */
    public PopupDialog(final Activity activity) {

        mActivity = activity;
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        dataList = new ArrayList<>();
        mAdapter = new MyAdapter();
        ListView listView = new ListView(activity);
        listView.setDividerHeight(2);
        listView.setAdapter(mAdapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                NBSEventTraceEngine.onItemClickEnter(view,position,this);
                // A position equal to dataList.size() is the cancel row; e.g. with two entries,
                // position 2 is cancel and is not forwarded.
                if(position != dataList.size()){
                    if (mListener != null) {
                        mListener.onItemClick(parent,view,position,id);
                    }
                }
                // Every tap closes the menu, cancel included.
                alertDialog.dismiss();
                NBSEventTraceEngine.onItemClickExit();
            }
        });

        builder.setView(listView);
        alertDialog = builder.create();
        // The window is set up right after create, so the bottom gravity and the animation style
        // apply from the first show.
        Window window = alertDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.MyDialogStyle);
    }

    public void showDialog(){
        if (!alertDialog.isShowing()) {
            alertDialog.show();
        }
    }
    /**
     * Replaces the entries and then shows the dialog if it is not already showing.
     */
    public void showDialog(List<String> list){
        dataList.clear();
        dataList.addAll(list);
        mAdapter.notifyDataSetChanged();
        if (!alertDialog.isShowing()) {
            alertDialog.show();
        }
    }

    public void hideDialog(){
        if(alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
    }

    /**
     * While showing, the dialog is dismissed, the data replaced and the dialog shown again;
     * otherwise only the data changes.
     */
    public void setDataList(List<String> list){
        if(alertDialog.isShowing()) {
            alertDialog.dismiss();
            dataList.clear();
            dataList.addAll(list);
            mAdapter.notifyDataSetChanged();
            alertDialog.show();
        } else {
            dataList.clear();
            dataList.addAll(list);
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Same as setDataList but keeps the existing entries and appends to them.
     */
    public void addDataList(List<String> list){
        if(alertDialog.isShowing()){
            alertDialog.dismiss();
            dataList.addAll(list);
            mAdapter.notifyDataSetChanged();
            alertDialog.show();
        } else {
            dataList.addAll(list);
            mAdapter.notifyDataSetChanged();
        }
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener l){
        this.mListener = l;
    }

    private class MyAdapter extends BaseAdapter {
        int padding;

        public MyAdapter(){
            // 20dp turned into pixels and rounded; e.g. density 3.0 gives 60.5, cast down to 60px.
            padding = (int) (20 * mActivity.getResources().getDisplayMetrics().density + 0.5f);
        }

        @Override
        public int getCount() {
            // One more than the entries, for the cancel row.
            return dataList.size() + 1;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView textView;
            if (convertView == null) {
                convertView = new TextView(mActivity);
                textView = (TextView) convertView;
                textView.setGravity(Gravity.CENTER);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP,16);
                textView.setPadding(0,padding,0,padding);
            }
            textView = (TextView) convertView;
            if (position == dataList.size()) {
                textView.setText("取消");
            } else {
                // Entry rows also carry their text as the view tag; the cancel row sets no tag.
                convertView.setTag(dataList.get(position));
                textView.setText(dataList.get(position));
            }
            return textView;
        }

        @Override
        public void notifyDataSetChanged() {
            super.notifyDataSetChanged();
        }
    }
}
