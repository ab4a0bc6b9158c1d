// Stand-in for the unserved DCloud HTML5+ SDK: only the system event type the app forwards.
package io.dcloud.common.DHInterface;

public interface ISysEventListener {

    enum SysEventType {
        onActivityResult
    }
}
