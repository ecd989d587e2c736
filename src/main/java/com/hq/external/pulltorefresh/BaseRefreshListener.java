package com.hq.external.pulltorefresh;

/**
 * Callbacks of {@link PullToRefreshLayout}: a pull down at the top calls refresh(), a pull up at the end calls
 * loadMore().
 */
public interface BaseRefreshListener {

    void refresh();

    void loadMore();
}
