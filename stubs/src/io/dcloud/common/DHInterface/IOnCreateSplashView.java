// Stand-in for the unserved DCloud HTML5+ SDK: the splash callbacks the app implements.
package io.dcloud.common.DHInterface;

import android.content.Context;

public interface IOnCreateSplashView {
    Object onCreateSplash(Context context);

    void onCloseSplash();
}
