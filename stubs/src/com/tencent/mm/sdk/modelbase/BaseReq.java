// Stand-in for the unserved old WeChat SDK (com.tencent.mm.sdk): the common type of the requests passed
// to IWXAPI.sendReq; the stand-in IWXAPI turns them into com.tencent.mm.opensdk requests.
package com.tencent.mm.sdk.modelbase;

public abstract class BaseReq {
}
