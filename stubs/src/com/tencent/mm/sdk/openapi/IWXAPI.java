// Stand-in for the unserved old WeChat SDK (com.tencent.mm.sdk): the API calls the app makes.
package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelbase.BaseReq;

public interface IWXAPI {
    boolean registerApp(String appId);

    boolean sendReq(BaseReq req);
}
