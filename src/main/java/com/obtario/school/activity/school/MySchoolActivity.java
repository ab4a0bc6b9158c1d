/*
 * Shows the school's brief and a list of its news, both requested through SchoolModule for the
 * school id in PrefUtils when the screen is created. Each answer arrives in a callback and is
 * applied on the UI thread. The brief text is set directly. News items are appended to newsList,
 * which NewsAdapter reads, and the list is then told to refresh. Tapping a news item opens
 * NewsActivity with that item's id as the "Id" extra.
 */
package com.obtario.school.activity.school;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.obtario.school.R;
import com.obtario.school.common.BaseActivity;
import com.obtario.school.jbean.JSchoolInfo;
import com.obtario.school.jbean.JSchoolNews;
import com.obtario.school.module.ICallBack;
import com.obtario.school.module.SchoolModule;
import com.obtario.school.ui.CustomToolbar;
import com.obtario.school.utils.InterActionManager;
import com.obtario.school.utils.PrefUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的学校：学校简介和学校新闻，点新闻打开详情
 */
public class MySchoolActivity extends BaseActivity {
    CustomToolbar ctbToolbar;
    TextView tvBrief;
    ListView lvNews;

    /**
     * Only the runOnUiThread block in getSchoolNews writes this list, and the adapter reads it
     * while drawing, so both happen on the UI thread.
     */
    private final List<JSchoolNews.DataBean> newsList = new ArrayList<>();
    private final NewsAdapter adapter = new NewsAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_school);
        ctbToolbar = (CustomToolbar) findViewById(R.id.ctb_toolbar);
        tvBrief = (TextView) findViewById(R.id.tv_my_school_brief);
        lvNews = (ListView) findViewById(R.id.lv_my_school_news);
        ctbToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        lvNews.setAdapter(adapter);
        lvNews.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(MySchoolActivity.this, NewsActivity.class);
                // The id is sent as a String because NewsActivity reads it with getStringExtra.
                intent.putExtra("Id", String.valueOf(newsList.get(position).id));
                startActivity(intent);
            }
        });
        // Both requests go out together. Their answers may arrive in either order, since each one
        // updates its own view.
        getSchoolInfo();
        getSchoolNews();
    }

    private void getSchoolInfo() {
        SchoolModule.getInstance().getSchoolInfo(PrefUtils.getSchoolId(), new ICallBack() {
            @Override
            public void onSuccess(String message, @Nullable final Object result) {
                // The callback may come off the UI thread, so the view is touched only inside
                // runOnUiThread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        tvBrief.setText(((JSchoolInfo) result).data.attributes.content);
                    }
                });
            }

            @Override
            public void onFailure(String error) {
                InterActionManager.shortT(error);
            }
        });
    }

    private void getSchoolNews() {
        SchoolModule.getInstance().getSchoolNews(PrefUtils.getSchoolId(), "1", "20", new ICallBack() {
            @Override
            public void onSuccess(String message, @Nullable final Object result) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The new items are appended rather than replacing the list. getSchoolNews
                        // runs once per activity instance, so items are not doubled.
                        // notifyDataSetChanged has to follow so the ListView rereads getCount and
                        // redraws.
                        newsList.addAll(((JSchoolNews) result).data);
                        adapter.notifyDataSetChanged();
                    }
                });
            }

            @Override
            public void onFailure(String error) {
                // 404: the school has no news yet
                if (!"404".equals(error)) {
                    InterActionManager.shortT(error);
                }
            }
        });
    }

    private class NewsAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return newsList.size();
        }

        @Override
        public Object getItem(int position) {
            return newsList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Returns the news id rather than the position, so the id given to item clicks is the
            // clicked item's own id.
            return newsList.get(position).id;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row is reused when one is given. The title, time and image are all set
            // again below, so nothing from an earlier item remains.
            if (convertView == null) {
                convertView = View.inflate(MySchoolActivity.this, R.layout.item_school_news, null);
            }
            JSchoolNews.DataBean.AttributesBean news = newsList.get(position).attributes;
            ((TextView) convertView.findViewById(R.id.tv_school_news_title)).setText(news.title);
            ((TextView) convertView.findViewById(R.id.tv_school_news_time)).setText(news.create_time);
            // Glide shows ic_photo both while the image loads and if loading fails, and crops the
            // image to fill the view.
            Glide.with(MySchoolActivity.this).load(news.img).placeholder(R.drawable.ic_photo).error(R.drawable.ic_photo)
                    .centerCrop().into((ImageView) convertView.findViewById(R.id.iv_school_news_img));
            return convertView;
        }
    }
}
