/*
 * Shows one school news item, whose id comes in the "Id" extra. The detail is requested through
 * SchoolModule in onCreate. On success, its title, time and content fill the three text views on
 * the UI thread. On failure, the error is shown as a toast and the views stay empty.
 */
package com.obtario.school.activity.school;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.obtario.school.R;
import com.obtario.school.common.BaseActivity;
import com.obtario.school.jbean.JSchoolNewDetail;
import com.obtario.school.module.ICallBack;
import com.obtario.school.module.SchoolModule;
import com.obtario.school.ui.CustomToolbar;
import com.obtario.school.utils.InterActionManager;

/**
 * 学校新闻详情，extra "Id" 为新闻id（学校页的新闻列表和推送通知打开）
 */
public class NewsActivity extends BaseActivity {
    CustomToolbar ctbToolbar;
    TextView tvTitle;
    TextView tvTime;
    TextView tvContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news);
        ctbToolbar = (CustomToolbar) findViewById(R.id.ctb_toolbar);
        tvTitle = (TextView) findViewById(R.id.tv_news_title);
        tvTime = (TextView) findViewById(R.id.tv_news_time);
        tvContent = (TextView) findViewById(R.id.tv_news_content);
        ctbToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The request comes after the view lookups because the success callback writes to those
        // views.
        SchoolModule.getInstance().getNewDetail(getIntent().getStringExtra("Id"), new ICallBack() {
            @Override
            public void onSuccess(String message, @Nullable final Object result) {
                // The answer may arrive off the UI thread, so the text is set inside
                // runOnUiThread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        JSchoolNewDetail.DataBean.AttributesBean news = ((JSchoolNewDetail) result).data.attributes;
                        tvTitle.setText(news.title);
                        tvTime.setText(news.create_time);
                        tvContent.setText(news.content);
                    }
                });
            }

            @Override
            public void onFailure(String error) {
                InterActionManager.shortT(error);
            }
        });
    }
}
