// Stand-in for the unserved DCloud HTML5+ SDK: web views are plain platform WebViews (JavaScript on)
// that load the given URL and report their state to the IWebviewStateListener
// (-1 made, 0 page started, 3 progress, 1 page finished). Page script reaches the app's features as
// plus.exec(name, argument): the public static one-string method of that name on the class whose code
// made the web view, run on the main thread.
package io.dcloud.feature.internal.sdk;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import io.dcloud.common.DHInterface.ICore;
import io.dcloud.common.DHInterface.IFrameView;
import io.dcloud.common.DHInterface.IWebview;
import io.dcloud.common.DHInterface.IWebviewStateListener;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

public final class SDK {

    public enum IntegratedMode {
        WEBVIEW
    }

    private static ICore core;
    private static final List<IWebview> webviews = new ArrayList<>();

    private SDK() {
    }

    public static void initSDK(ICore c) {
        core = c;
        webviews.clear();
    }

    /** All features are the platform WebView's own; nothing more to request. */
    public static void requestAllFeature() {
    }

    public static IWebview createWebview(Activity activity, String url, String appid,
                                         final IWebviewStateListener listener) {
        final WebView webView = new WebView(activity);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String u, Bitmap favicon) {
                report(listener, 0, u);
            }

            @Override
            public void onPageFinished(WebView view, String u) {
                report(listener, 1, u);
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                report(listener, 3, Integer.valueOf(progress));
            }
        });
        Class<?> feature = listener == null ? null : listener.getClass();
        while (feature != null && feature.getEnclosingClass() != null) {
            feature = feature.getEnclosingClass();
        }
        webView.addJavascriptInterface(new Bridge(feature), "plus");
        IWebview handle = new IWebview() {
            private final IFrameView frame = new IFrameView() {
                @Override
                public View obtainMainView() {
                    return webView;
                }
            };

            @Override
            public IFrameView obtainFrameView() {
                return frame;
            }

            @Override
            public WebView obtainWebview() {
                return webView;
            }
        };
        webviews.add(handle);
        report(listener, -1, handle);
        if (url != null) {
            webView.loadUrl(url);
        }
        return handle;
    }

    /** Adds the web view's main view to the container, filling it. */
    public static void attach(ViewGroup container, IWebview webview) {
        View main = webview.obtainFrameView().obtainMainView();
        if (main.getParent() instanceof ViewGroup) {
            ((ViewGroup) main.getParent()).removeView(main);
        }
        container.addView(main, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Stand-in plumbing, not a DCloud member the app calls: the web views made since the last
     * initSDK, newest last, for EntryProxy's lifecycle calls.
     */
    public static List<IWebview> webviews() {
        return new ArrayList<>(webviews);
    }

    /** The page's "plus" object. */
    public static final class Bridge {
        private final Class<?> feature;

        Bridge(Class<?> feature) {
            this.feature = feature;
        }

        @JavascriptInterface
        public void exec(final String name, final String argument) {
            if (feature == null) {
                return;
            }
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    try {
                        Method method = feature.getMethod(name, String.class);
                        if (Modifier.isStatic(method.getModifiers())) {
                            method.invoke(null, argument);
                        }
                    } catch (ReflectiveOperationException e) {
                        android.util.Log.w("SDK", "plus.exec " + name + ": " + e);
                    }
                }
            });
        }
    }

    private static void report(IWebviewStateListener listener, int type, Object args) {
        if (listener != null) {
            listener.onCallBack(type, args);
        }
    }
}
