// Stand-in for the unserved DCloud HTML5+ SDK: the frame holding a web view; its main view is what gets shown.
package io.dcloud.common.DHInterface;

import android.view.View;

public interface IFrameView {
    View obtainMainView();
}
