// Stand-in for the RefreshLayout interface of SmartRefreshLayout 1.x (not served by any registry):
// the type handed to refresh / load-more listeners, implemented by SmartRefreshLayout.
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public interface RefreshLayout {

    void finishRefresh();

    void finishRefresh(boolean success);

    void finishLoadMore(int delayed, boolean success, boolean noMoreData);

    void setEnableRefresh(boolean enabled);

    void setEnableLoadMore(boolean enabled);

    void setOnRefreshListener(OnRefreshListener listener);

    void setOnLoadMoreListener(OnLoadMoreListener listener);

    void setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener);
}
