// Stand-in for the unserved old WeChat SDK (com.tencent.mm.sdk): the shared message, the fields the app sets.
package com.tencent.mm.sdk.modelmsg;

public final class WXMediaMessage {

    /** What a message carries; the app uses WXWebpageObject. */
    public interface IMediaObject {
    }

    public String title;
    public String description;
    public byte[] thumbData;
    /** Read by the stand-in IWXAPI when it hands the message on. */
    public IMediaObject mediaObject;

    public WXMediaMessage(IMediaObject mediaObject) {
        this.mediaObject = mediaObject;
    }
}
