// Stand-in for the unserved Youzan SDK: the shop browser, a platform WebView. Each finished page calls the
// subscribed state events; the first finished page while no token is synced calls the subscribed auth
// events with isLogin true. Pages are loaded with the synced token's cookie.
package com.youzan.androidsdk.basic;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.youzan.androidsdk.YouzanSDK;
import com.youzan.androidsdk.event.AbsAuthEvent;
import com.youzan.androidsdk.event.AbsStateEvent;

import java.util.ArrayList;
import java.util.List;

public class YouzanBrowser extends WebView {
    private final List<AbsAuthEvent> authEvents = new ArrayList<>();
    private final List<AbsStateEvent> stateEvents = new ArrayList<>();
    private boolean authAsked;

    public YouzanBrowser(Context context) {
        this(context, null);
    }

    public YouzanBrowser(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
        setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                YouzanSDK.applyCookie(url);
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                pageFinished();
            }
        });
    }

    public void subscribe(AbsAuthEvent event) {
        authEvents.add(event);
    }

    public void subscribe(AbsStateEvent event) {
        stateEvents.add(event);
    }

    @Override
    public void loadUrl(String url) {
        YouzanSDK.applyCookie(url);
        super.loadUrl(url);
    }

    /** Goes one page back if there is one; false when there is none. */
    public boolean pageGoBack() {
        if (canGoBack()) {
            goBack();
            return true;
        }
        return false;
    }

    private void pageFinished() {
        for (AbsStateEvent event : new ArrayList<>(stateEvents)) {
            event.call(getContext());
        }
        if (!authAsked && !YouzanSDK.isSynced() && !authEvents.isEmpty()) {
            authAsked = true;
            for (AbsAuthEvent event : new ArrayList<>(authEvents)) {
                event.call(getContext(), true);
            }
        }
    }
}
