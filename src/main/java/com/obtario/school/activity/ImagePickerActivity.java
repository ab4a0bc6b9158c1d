/*
 * Lists the file path of each row the media store returns for getMediaUri, newest first, in a grid
 * of thumbnails with checkboxes, and returns the checked paths to the caller. pathList is filled
 * once in onCreate before the adapter is attached, and grid position i stands for pathList entry
 * i. The checked state lives in the GridView, not in the list. getMediaUri and onPick are hooks a
 * subclass overrides, and getMediaUri is already consulted during this onCreate.
 */
package com.obtario.school.activity;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.obtario.school.R;
import com.obtario.school.common.BaseActivity;
import com.obtario.school.ui.CustomToolbar;

import java.util.ArrayList;

import butterknife.ButterKnife;

/**
 * 从手机相册选取图片: the checked pictures go back as "ImageList".
 */
public class ImagePickerActivity extends BaseActivity {
    CustomToolbar mToolbar;
    GridView gvMedia;

    /**
     * Filled only in onCreate; index i is grid position i, which both getCheckedPaths and the
     * adapter rely on.
     */
    final ArrayList<String> pathList = new ArrayList<>();
    private final PickerAdapter mAdapter = new PickerAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_picker);
        ButterKnife.bind(this);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mToolbar.getCustomButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onPick(v);
            }
        });
        // 媒体库里的文件, newest first
        Cursor cursor = getContentResolver().query(getMediaUri(), new String[]{MediaStore.MediaColumns.DATA},
                null, null, MediaStore.MediaColumns.DATE_ADDED + " DESC");
        // A null cursor leaves the list, and so the grid, empty.
        if (cursor != null) {
            while (cursor.moveToNext()) {
                pathList.add(cursor.getString(0));
            }
            cursor.close();
        }
        gvMedia.setAdapter(mAdapter);
        gvMedia.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The GridView records the check itself; redrawing makes getView read
                // isItemChecked again, so each row's checkbox follows the grid's choice.
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    Uri getMediaUri() {
        return MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
    }

    ArrayList<String> getCheckedPaths() {
        ArrayList<String> checkedList = new ArrayList<>();
        // Null when the grid has no choice mode, in which case nothing counts as checked and an
        // empty list goes back.
        SparseBooleanArray checked = gvMedia.getCheckedItemPositions();
        // Walks positions in list order, so picked paths come back newest first; e.g. with
        // positions 0 and 3 checked the result is pathList[0] then pathList[3].
        for (int i = 0; i < pathList.size(); i++) {
            if (checked != null && checked.get(i)) {
                checkedList.add(pathList.get(i));
            }
        }
        return checkedList;
    }

    void onPick(View view) {
        // The caller reads the list under the key ImageList; it is empty if nothing was checked.
        setResult(RESULT_OK, new Intent().putStringArrayListExtra("ImageList", getCheckedPaths()));
        finish();
    }

    private class PickerAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return pathList.size();
        }

        @Override
        public Object getItem(int position) {
            return pathList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses convertView when the grid offers one; both the image and the checkbox are
            // reset below, so a reused row keeps nothing from its previous position.
            View view = convertView != null ? convertView : View.inflate(ImagePickerActivity.this, R.layout.item_media_picker, null);
            // Glide loads the path centre-cropped and shows the photo icon until the image
            // arrives.
            Glide.with(ImagePickerActivity.this).load(pathList.get(position)).centerCrop()
                    .placeholder(R.drawable.ic_photo).into((ImageView) view.findViewById(R.id.iv_media_picker));
            ((CheckBox) view.findViewById(R.id.cb_media_picker)).setChecked(gvMedia.isItemChecked(position));
            return view;
        }
    }
}
