/*
 * Opens one discovery item as a web page, built from a fixed address plus the MESSAGE_ID extra,
 * with a progress bar shown over the load.
 */
package com.obtario.school.activity.message;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.obtario.school.R;
import com.obtario.school.common.BaseActivity;
import com.obtario.school.data.UrlConst;
import com.obtario.school.ui.CustomToolbar;

import butterknife.ButterKnife;

/**
 * 发现消息详情：发现条目的网页
 */
public class FindMessageDetail extends BaseActivity {
    WebView webView;
    ProgressBar pg1;
    CustomToolbar toolbar;
    ImageView imageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_message_detail);
        ButterKnife.bind(this);
        toolbar.setNavigationOnClickListener(new FindMessageDetailBackListener(this));
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps links opening inside this WebView rather than handing them
        // to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                pg1.setProgress(newProgress);
                // The bar hides at 100 and shows for any lower value, so each new navigation
                // brings it back.
                pg1.setVisibility(newProgress == 100 ? View.GONE : View.VISIBLE);
            }
        });
        // A missing MESSAGE_ID extra is appended as the text null.
        webView.loadUrl(UrlConst.URL_GET_SINGLE_FIND_LIST + getIntent().getStringExtra("MESSAGE_ID"));
    }

    void click_close() {
        finish();
    }
}
