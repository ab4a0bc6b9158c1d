/*
 * Loads one type of message from MessageModule.GetMessageList page by page and shows each as a
 * title, with its content and time below. load asks for page 1 on refresh, or one past the last
 * loaded page otherwise. On the UI thread it then replaces or appends the rows, records the page
 * and runs an optional done callback. attach connects a SwipeToLoadLayout's refresh and load-more
 * gestures to load, and shares one done callback that stops both indicators and swaps the empty
 * view and the list container.
 */
package com.obtario.school.activity.message;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.obtario.school.jbean.JMMQMessageListbean;
import com.obtario.school.module.ICallBack;
import com.obtario.school.module.MessageModule;
import com.obtario.school.utils.InterActionManager;
import com.obtario.school.utils.PrefUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息列表（GetMessageList）：标题、内容和时间；行 id 是消息所指对象的 id。
 */
class MessageListAdapter extends BaseAdapter {
    private static final String PAGE_SIZE = "20";

    /**
     * Changed only inside runOnUiThread callbacks, so the ListView always reads it on the main
     * thread.
     */
    final List<JMMQMessageListbean.DataBean> list = new ArrayList<>();
    /**
     * Last page that loaded successfully; it is 0 until the first success, so a load-more before
     * any refresh asks for page 1.
     */
    private int page;

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids carry the target's resource_id rather than the position, and the activities'
        // click listeners turn it back into a string; "42" gives id 42.
        return Long.parseLong(list.get(position).attributes.resource_id);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : View.inflate(parent.getContext(), android.R.layout.simple_list_item_2, null);
        JMMQMessageListbean.DataBean.AttributesBean attributes = list.get(position).attributes;
        ((TextView) view.findViewById(android.R.id.text1)).setText(attributes.title);
        ((TextView) view.findViewById(android.R.id.text2)).setText(attributes.content + "  " + attributes.create_time);
        return view;
    }

    /** 第一页（刷新）或下一页；失败时提示模块的信息。done（可为 null）在主线程上最后执行。 */
    void load(final Activity activity, String type, final boolean refresh, final Runnable done) {
        // After pages 1 and 2 have loaded, page is 2 and next is 3; a refresh always restarts at
        // 1.
        final int next = refresh ? 1 : page + 1;
        MessageModule.getInstance().GetMessageList(PrefUtils.getUid(), type, String.valueOf(next), PAGE_SIZE, new ICallBack() {
            @Override
            public void onSuccess(String message, final Object result) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (refresh) {
                            list.clear();
                        }
                        list.addAll(((JMMQMessageListbean) result).data);
                        // page advances only on success, so a failed load-more asks for the same
                        // page next time.
                        page = next;
                        notifyDataSetChanged();
                        // done runs after the list has changed, so attach's emptiness check sees
                        // the new contents.
                        if (done != null) {
                            done.run();
                        }
                    }
                });
            }

            @Override
            public void onFailure(final String errorMsg) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A failed refresh empties the list so the empty view shows; a failed
                        // load-more keeps the rows already loaded.
                        if (refresh) {
                            list.clear();
                            notifyDataSetChanged();
                        }
                        InterActionManager.shortT(errorMsg);
                        if (done != null) {
                            done.run();
                        }
                    }
                });
            }
        });
    }

    /** 下拉刷新、加载更多；没有消息时显示空视图 empty，隐藏列表 container。 */
    void attach(final Activity activity, final String type, final SwipeToLoadLayout layout, final View empty, final View container) {
        final Runnable done = new Runnable() {
            @Override
            public void run() {
                layout.setRefreshing(false);
                layout.setLoadingMore(false);
                empty.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
                container.setVisibility(list.isEmpty() ? View.GONE : View.VISIBLE);
            }
        };
        layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                load(activity, type, true, done);
            }
        });
        layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                load(activity, type, false, done);
            }
        });
        load(activity, type, true, done);
    }
}
