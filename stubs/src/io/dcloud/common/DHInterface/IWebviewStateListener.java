// Stand-in for the unserved DCloud HTML5+ SDK: web view state callback. Types sent by the stand-in SDK:
// -1 web view made (args: the IWebview), 0 page started (args: url), 3 progress (args: Integer 0-100),
// 1 page finished (args: url).
package io.dcloud.common.DHInterface;

public interface IWebviewStateListener {
    Object onCallBack(int type, Object args);
}
