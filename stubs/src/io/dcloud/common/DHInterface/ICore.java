// Stand-in for the unserved DCloud HTML5+ SDK: the core handle and its status listener, as the app uses them.
package io.dcloud.common.DHInterface;

public interface ICore {

    interface ICoreStatusListener {
        void onCoreReady(ICore core);

        void onCoreInitEnd(ICore core);

        boolean onCoreStop();
    }
}
