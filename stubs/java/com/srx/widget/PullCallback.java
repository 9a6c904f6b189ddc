// Stand-in for com.srx.widget (PullToLoadView library, not available here): written from the app's callers.
package com.srx.widget;

public interface PullCallback {
    void onLoadMore();

    void onRefresh();

    boolean isLoading();

    boolean hasLoadedAllItems();
}
