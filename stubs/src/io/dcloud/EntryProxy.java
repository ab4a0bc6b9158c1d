// Stand-in for the unserved DCloud HTML5+ SDK: the entry that runs the core for one activity. onCreate
// reports the core ready and initialised to the status listener (which makes its web views through SDK);
// onNewIntent loads the intent's "address" extra in the newest web view; onStop stops the core and takes
// its web views out; onResume/onNewIntent after a stop start it again.
package io.dcloud;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.WebView;

import io.dcloud.common.DHInterface.ICore;
import io.dcloud.common.DHInterface.IOnCreateSplashView;
import io.dcloud.common.DHInterface.ISysEventListener;
import io.dcloud.common.DHInterface.IWebview;
import io.dcloud.feature.internal.sdk.SDK;

import java.util.List;

public class EntryProxy {
    private final ICore.ICoreStatusListener listener;
    private final ICore core = new ICore() {
    };
    private boolean running;

    private EntryProxy(ICore.ICoreStatusListener listener) {
        this.listener = listener;
    }

    public static EntryProxy init(Activity activity, ICore.ICoreStatusListener listener) {
        return new EntryProxy(listener);
    }

    public void onCreate(Activity activity, Bundle savedInstanceState, SDK.IntegratedMode mode,
                         IOnCreateSplashView splash) {
        if (splash != null) {
            splash.onCreateSplash(activity);
        }
        start();
        if (splash != null) {
            splash.onCloseSplash();
        }
    }

    /** No HTML5+ feature waits for activity results here, so nothing handles it. */
    public boolean onActivityExecute(Activity activity, ISysEventListener.SysEventType type, Object args) {
        return false;
    }

    public void onNewIntent(Activity activity, Intent intent) {
        if (!running) {
            start();
        }
        String address = intent == null ? null : intent.getStringExtra("address");
        List<IWebview> views = SDK.webviews();
        if (address != null && !views.isEmpty()) {
            views.get(views.size() - 1).obtainWebview().loadUrl(address);
        }
    }

    public void onResume(Activity activity) {
        if (!running) {
            start();
        }
        for (IWebview view : SDK.webviews()) {
            view.obtainWebview().onResume();
        }
    }

    public void onPause(Activity activity) {
        for (IWebview view : SDK.webviews()) {
            view.obtainWebview().onPause();
        }
    }

    public void onStop(Activity activity) {
        if (!running) {
            return;
        }
        running = false;
        listener.onCoreStop();
        for (IWebview view : SDK.webviews()) {
            WebView webView = view.obtainWebview();
            webView.stopLoading();
            android.view.View main = view.obtainFrameView().obtainMainView();
            if (main.getParent() instanceof ViewGroup) {
                ((ViewGroup) main.getParent()).removeView(main);
            }
        }
    }

    private void start() {
        running = true;
        listener.onCoreReady(core);
        listener.onCoreInitEnd(core);
    }
}
