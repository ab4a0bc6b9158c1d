package com.obtario.school.common;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.obtario.school.R;
import com.obtario.school.ui.CustomToolbar;

import butterknife.ButterKnife;

/**
 * 网页页面：标题栏、网页和加载进度；返回先退网页的历史
 */
public abstract class WebPageActivity extends BaseActivity {
    public CustomToolbar ctbToolbar;
    public WebView webView;
    /** Bound on some screens; the others look it up in the shared layout. */
    public ProgressBar pg1;

    /** Shows the shared web page layout with the title and loads the page; the toolbar's back walks the page history. */
    protected void showPage(int title, String url) {
        // The content view must be set before the bind, so the views it looks up exist.
        setContentView(R.layout.activity_me_web_page);
        ButterKnife.bind(this);
        pg1 = (ProgressBar) findViewById(R.id.progressBar1);
        ctbToolbar.setCustomTitle(getString(title));
        ctbToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // The title and back button are set before the page starts loading.
        load(url);
    }

    /**
     * pg1 must already be set, because the progress callback writes to it.
     */
    protected void load(String url) {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                pg1.setProgress(newProgress);
                pg1.setVisibility(newProgress == 100 ? View.GONE : View.VISIBLE);
            }
        });
        webView.loadUrl(url);
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            // With no page history left, the default back behaviour finishes the activity.
            super.onBackPressed();
        }
    }
}
