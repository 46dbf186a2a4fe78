// Stand-in for OnRefreshLoadMoreListener of SmartRefreshLayout 1.x (not served by any registry):
// one listener for both pull-to-refresh and load-more.
package com.scwang.smartrefresh.layout.listener;

public interface OnRefreshLoadMoreListener extends OnRefreshListener, OnLoadMoreListener {
}
