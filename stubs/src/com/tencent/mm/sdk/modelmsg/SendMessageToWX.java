// Stand-in for the unserved old WeChat SDK (com.tencent.mm.sdk): the share request, the fields the app sets.
package com.tencent.mm.sdk.modelmsg;

import com.tencent.mm.sdk.modelbase.BaseReq;

public final class SendMessageToWX {
    private SendMessageToWX() {
    }

    public static class Req extends BaseReq {
        /** 0 chat, 1 moments, as in the opensdk. */
        public int scene;
        public WXMediaMessage message;
    }
}
