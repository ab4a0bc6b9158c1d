// Stand-in for the unserved Youzan SDK: the event a YouzanBrowser sends when the shop needs a signed-in user.
package com.youzan.androidsdk.event;

import android.content.Context;

public abstract class AbsAuthEvent {
    public abstract void call(Context context, boolean isLogin);
}
