// Stand-in for the unserved old WeChat SDK (com.tencent.mm.sdk): makes an IWXAPI that hands every call on
// to the served com.tencent.mm.opensdk 6.8.0 API, copying the old request objects into opensdk ones.
package com.tencent.mm.sdk.openapi;

import android.content.Context;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.modelpay.PayReq;

/**
 * Wraps an opensdk IWXAPI made from the same context and app id, passing registerApp through and
 * copying each share or pay request field by field into its opensdk form before sendReq.
 */
public final class WXAPIFactory {
    private WXAPIFactory() {
    }

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new Api(com.tencent.mm.opensdk.openapi.WXAPIFactory.createWXAPI(context, appId));
    }

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new Api(com.tencent.mm.opensdk.openapi.WXAPIFactory.createWXAPI(context, appId, checkSignature));
    }

    private static final class Api implements IWXAPI {
        private final com.tencent.mm.opensdk.openapi.IWXAPI api;

        Api(com.tencent.mm.opensdk.openapi.IWXAPI api) {
            this.api = api;
        }

        @Override
        public boolean registerApp(String appId) {
            return api.registerApp(appId);
        }

        @Override
        public boolean sendReq(BaseReq req) {
            com.tencent.mm.opensdk.modelbase.BaseReq converted = convert(req);
            return converted != null && api.sendReq(converted);
        }

        private static com.tencent.mm.opensdk.modelbase.BaseReq convert(BaseReq req) {
            if (req instanceof SendMessageToWX.Req) {
                SendMessageToWX.Req old = (SendMessageToWX.Req) req;
                com.tencent.mm.opensdk.modelmsg.SendMessageToWX.Req r =
                        new com.tencent.mm.opensdk.modelmsg.SendMessageToWX.Req();
                r.transaction = String.valueOf(System.currentTimeMillis());
                r.scene = old.scene;
                r.message = convert(old.message);
                return r;
            }
            if (req instanceof PayReq) {
                PayReq old = (PayReq) req;
                com.tencent.mm.opensdk.modelpay.PayReq r = new com.tencent.mm.opensdk.modelpay.PayReq();
                r.appId = old.appId;
                r.partnerId = old.partnerId;
                r.prepayId = old.prepayId;
                r.packageValue = old.packageValue;
                r.nonceStr = old.nonceStr;
                r.timeStamp = old.timeStamp;
                r.sign = old.sign;
                return r;
            }
            // Other request kinds give null here, so sendReq returns false unsent, unlike the old
            // SDK, which sends them.
            return null;
        }

        private static com.tencent.mm.opensdk.modelmsg.WXMediaMessage convert(WXMediaMessage old) {
            if (old == null) {
                return null;
            }
            com.tencent.mm.opensdk.modelmsg.WXMediaMessage m = new com.tencent.mm.opensdk.modelmsg.WXMediaMessage();
            if (old.mediaObject instanceof WXWebpageObject) {
                com.tencent.mm.opensdk.modelmsg.WXWebpageObject page = new com.tencent.mm.opensdk.modelmsg.WXWebpageObject();
                page.webpageUrl = ((WXWebpageObject) old.mediaObject).webpageUrl;
                m.mediaObject = page;
            }
            m.title = old.title;
            m.description = old.description;
            m.thumbData = old.thumbData;
            return m;
        }
    }
}
