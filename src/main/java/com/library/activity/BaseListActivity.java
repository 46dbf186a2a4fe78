package com.library.activity;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.library.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * A titled, paged list: a pull-to-refresh container around a TipLayout around the RecyclerView
 * mListView. mListView gets a vertical LinearLayoutManager, then the adapter of getAdapter() (which
 * may change the layout manager). Pages of {@link #PAGE_SIZE} from page 1: loadPageData(1) at start
 * and on pull-to-refresh, loadPageData(next page) on load-more. Subclasses report every answer with
 * onLoad(count) (0 on failure); a page shorter than PAGE_SIZE ends load-more until the next refresh.
 */
public abstract class BaseListActivity extends BaseActivity {
    public static final int PAGE_SIZE = 10;

    protected RecyclerView mListView;
    protected SmartRefreshLayout mRefreshLayout;
    /** Last page loaded. */
    private int mPage = 1;
    /** Page being loaded. */
    private int mLoadingPage = 1;

    public abstract RecyclerView.Adapter getAdapter();

    public abstract void loadPageData(int page);

    @Override
    protected int getViewId() {
        return R.layout.base_list;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mRefreshLayout = findViewById(R.id.base_refresh_layout);
        mListView = findViewById(R.id.base_list_view);
        mListView.setLayoutManager(new LinearLayoutManager(this));
        mListView.setAdapter(getAdapter());
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                load(1);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                load(mPage + 1);
            }
        });
        showLoading();
        load(1);
    }

    private void load(int page) {
        mLoadingPage = page;
        loadPageData(page);
    }

    /** Ends the refresh or load-more running; loadedCount is the size of the page received (0 on failure). */
    public void onLoad(int loadedCount) {
        if (loadedCount > 0 || mLoadingPage == 1) {
            mPage = mLoadingPage;
        }
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore(0, true, loadedCount < PAGE_SIZE);
    }
}
