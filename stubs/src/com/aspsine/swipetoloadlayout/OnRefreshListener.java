// Stand-in for the unserved SwipeToLoadLayout library: the pull-down refresh callback.
package com.aspsine.swipetoloadlayout;

public interface OnRefreshListener {
    void onRefresh();
}
