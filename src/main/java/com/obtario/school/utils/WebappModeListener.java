/*
 * Hosts a DCloud web app page inside an Activity's root view by handling the SDK core's status and
 * splash callbacks. onCoreReady initializes the SDK with the core handler and requests all
 * features. onCoreInitEnd creates the webview for the stored url, and the webview's state callback
 * attaches it to the root while hidden, then makes it visible later. The splash is an empty,
 * transparent FrameLayout added to and removed from that same root view.
 */
package com.obtario.school.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import io.dcloud.common.DHInterface.ICore;
import io.dcloud.common.DHInterface.IOnCreateSplashView;
import io.dcloud.common.DHInterface.IWebview;
import io.dcloud.common.DHInterface.IWebviewStateListener;
import io.dcloud.feature.internal.sdk.SDK;

public class WebappModeListener implements ICore.ICoreStatusListener, IOnCreateSplashView {
    /**
     * Set by onCreateSplash and removed again in onCloseSplash.
     */
    View splashView = null;
    ViewGroup mRootView = null;
    IWebview webview = null;
    String url = "";

    Activity activity;

    public WebappModeListener(Activity activity, ViewGroup rootView, String url) {
        this.activity = activity;
        this.mRootView = rootView;
        this.url = url;
    }

    @Override
    public void onCoreInitEnd(ICore coreHandler) {

        // The returned webview is kept in the field. The type 1 branch reads that field rather
        // than pArgs, so it needs the assignment to have happened before that callback arrives.
        webview = SDK.createWebview(activity, url, "test", new IWebviewStateListener() {
            @Override
            public Object onCallBack(int pType, Object pArgs) {
                switch (pType) {
                    // The webview is attached while still hidden, so nothing shows until the type
                    // 1 callback makes it visible.
                    case -1:
                        ((IWebview) pArgs).obtainFrameView().obtainMainView().setVisibility(View.INVISIBLE);//将webView隐藏
                        //添加到根布局
                        SDK.attach(mRootView, ((IWebview) pArgs));
                        break;
                    case 1:
                        //页面加载之后显示出来
                        webview.obtainFrameView().obtainMainView().setVisibility(View.VISIBLE);
                        break;
                    case 3:
                        if (pArgs.hashCode() >= 95) {
                        }
                        break;
                    default:
                        break;
                }
                return null;
            }
        });
    }

    @Override
    public void onCoreReady(ICore coreHandler) {
        SDK.initSDK(coreHandler);
        SDK.requestAllFeature();
    }

    @Override
    public boolean onCoreStop() {
        return false;
    }

    @Override
    public Object onCreateSplash(Context context) {
        // Built on the stored Activity rather than the passed context, and placed in the root
        // view. The method returns null instead of the view.
        splashView = new FrameLayout(activity);
        splashView.setBackgroundResource(android.R.color.transparent);//设置容器的背景为透明
        mRootView.addView(splashView);
        return null;
    }

    @Override
    public void onCloseSplash() {
        // Removes the same view that onCreateSplash added to the root.
        mRootView.removeView(splashView);
    }
}
