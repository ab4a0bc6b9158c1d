// Stand-in for the unserved DCloud HTML5+ SDK: a web view handle giving its frame and its platform WebView.
package io.dcloud.common.DHInterface;

import android.webkit.WebView;

public interface IWebview {
    IFrameView obtainFrameView();

    WebView obtainWebview();
}
