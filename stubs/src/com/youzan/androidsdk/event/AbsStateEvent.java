// Stand-in for the unserved Youzan SDK: the event a YouzanBrowser sends when a page has finished loading.
package com.youzan.androidsdk.event;

import android.content.Context;

public abstract class AbsStateEvent {
    public abstract void call(Context context);
}
