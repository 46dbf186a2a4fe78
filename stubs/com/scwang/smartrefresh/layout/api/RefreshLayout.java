// Stand-in for the RefreshLayout interface of SmartRefreshLayout 1.x (not served by any registry):
// the type handed to refresh / load-more listeners, implemented by SmartRefreshLayout.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
}
