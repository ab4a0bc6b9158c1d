/*
 * Loads a web page in a WebView with JavaScript on. The title and address come from pageTitle()
 * and pageUrl(), which subclasses override. A progress bar follows the loading and hides at 100.
 * Back, from the toolbar or the device, steps back through the page history first and closes the
 * activity only when there is no history left.
 */
package com.obtario.school.activity.schoolHead;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.obtario.school.R;
import com.obtario.school.common.BaseActivity;
import com.obtario.school.ui.CustomToolbar;
import com.obtario.school.utils.H5Util;

import butterknife.ButterKnife;

/**
 * 课程表网页。校车、校园OA、校长信箱同样是一个网页，只换标题和地址。
 */
public class ScheduleActivity extends BaseActivity {
    CustomToolbar ctbToolbar;
    WebView webView;
    ProgressBar pg1;

    /**
     * Created with the object, so it already exists when onCreate calls pageUrl(), including a
     * subclass's override.
     */
    H5Util h5Util = new H5Util();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_schedule);
        ButterKnife.bind(this);
        ctbToolbar.setCustomTitle(pageTitle());
        ctbToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient makes links load inside this WebView instead of being handed to a
        // browser.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                pg1.setProgress(newProgress);
                // Any value below 100 shows the bar again, so it reappears when a new page starts
                // loading.
                pg1.setVisibility(newProgress == 100 ? View.GONE : View.VISIBLE);
            }
        });
        webView.loadUrl(pageUrl());
    }

    protected String pageTitle() {
        return "课程表";
    }

    protected String pageUrl() {
        return h5Util.getSchedule();
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }
}
