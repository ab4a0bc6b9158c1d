/*
 * Dialog that shows the share targets in a horizontal HListView through an inline adapter. NAMES
 * and ICONS are parallel arrays read at the same position, so the position is the share choice the
 * caller acts on. The layout and adapter are set up in onCreate, so the list exists only once the
 * dialog has been shown.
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

import com.obtario.school.R;

import it.sephiroth.android.library.widget.HListView;

/**
 * 分享对话框：0 微信好友，1 朋友圈，2 复制链接（点击由调用方设置）
 */
public class ShareWechatDialog extends Dialog {
    /**
     * The adapter's count follows NAMES alone while getView also indexes ICONS, so the two arrays
     * must stay the same length and in the same order, or a row throws
     * ArrayIndexOutOfBoundsException.
     */
    private static final int[] NAMES = {R.string.share_wechat_session, R.string.share_wechat_timeline, R.string.share_copy_link};
    private static final int[] ICONS = {R.drawable.ic_share_session, R.drawable.ic_share_timeline, R.drawable.ic_share_link};

    public ShareWechatDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_share_wechat);
        HListView hlvDialog = (HListView) findViewById(R.id.hlv_dialog);
        hlvDialog.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return NAMES.length;
            }

            @Override
            public Object getItem(int position) {
                // The item is the string resource id, not the text.
                return NAMES[position];
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // A row is inflated only when no recycled view is passed in; a recycled row gets
                // its icon and text reset, so both must be set for every position.
                if (convertView == null) {
                    convertView = View.inflate(getContext(), R.layout.item_hlv_dialog, null);
                }
                ((ImageView) convertView.findViewById(R.id.iv_dialog_head)).setImageResource(ICONS[position]);
                ((TextView) convertView.findViewById(R.id.tv_dialog_name)).setText(NAMES[position]);
                return convertView;
            }
        });
    }
}
