/*
 * Builds the home screen as a pull-to-refresh list of stacked section adapters and wires its
 * toolbar buttons. init sets up the refresh layout, a VirtualLayoutManager with its view pool and
 * an empty DelegateAdapter, then calls getIndexData. A successful index load rebuilds every
 * section from the IndexDto and chains loadTitle, which fetches the groups and then loadGoods for
 * the first one. groupData and seckillGoodsResults are handed once to HomeSilkAdapter and later
 * refilled in place, so a notify on the delegate adapter is enough to refresh that section.
 * onResume fetches the message count for logged-in users and shows it as a badge.
 */
package com.daltano.mcshop.ui.home;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.barnettwong.dragfloatactionbuttonlibrary.view.DragFloatActionButton;
import com.library.activity.BaseFragment;
import com.library.http.CallBack;
import com.library.http.JsonUtil;
import com.daltano.mcshop.R;
import com.daltano.mcshop.api.Api;
import com.daltano.mcshop.base.AppApplaction;
import com.daltano.mcshop.dto.PersonCenterDto;
import com.daltano.mcshop.ui.MainActivity;
import com.daltano.mcshop.ui.activity.dto.SeckTitle;
import com.daltano.mcshop.ui.activity.dto.SeckillGoodsResult;
import com.daltano.mcshop.ui.auths.LoginActivity;
import com.daltano.mcshop.ui.home.adapter.HomeBottomAdapter;
import com.daltano.mcshop.ui.home.adapter.HomeCentralAdapter;
import com.daltano.mcshop.ui.home.adapter.HomeSilkAdapter;
import com.daltano.mcshop.ui.home.adapter.HomeTopAdapter;
import com.daltano.mcshop.ui.home.dto.IndexDto;
import com.daltano.mcshop.ui.user.MessageCenterActivity;
import com.orhanobut.hawk.Hawk;
import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.Unicorn;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页
 **/

public class HomeFragment extends BaseFragment {

    @BindView(R.id.tv_search)
    TextView mTvSearch;
    @BindView(R.id.view_status_bar)
    View mViewStatusBar;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.tv_news_count)
    TextView mTvNewsCount;
    @BindView(R.id.rv_main)
    RecyclerView mRvMain;
    @BindView(R.id.circle_button)
    DragFloatActionButton circleBtn;

    private DelegateAdapter mDelegateAdapter;
    /**
     * Replaced by a brand-new list on every successful index load, never edited in place.
     */
    private List<DelegateAdapter.Adapter> mSectionAdapters;

    /**
     * Request code passed to startForResult when opening the scan screen.
     */
    private final int CAPTURE = 2000;
    /**
     * Last value passed to setMsgCount; only written in the shown code.
     */
    private Integer msgCount = 0;


    @Override
    protected int getViewId() {
        return R.layout.fragment_index;
    }

    /**
     * Shared by reference with HomeSilkAdapter; loadTitle clears and refills it instead of
     * reassigning it, so the adapter keeps seeing current contents.
     */
    private List<SeckTitle> groupData = new ArrayList<>();

    /**
     * Shared with HomeSilkAdapter like groupData; loadGoods refills it in place.
     */
    private List<SeckillGoodsResult> seckillGoodsResults = new ArrayList<>();

    /**
     * Index of the selected group; loadTitle resets it to 0 whenever it loads goods for the first
     * group.
     */
    public Integer curentSeckActivityIndex = 0;

    @Override
    protected void firstInit(Bundle savedInstanceState) {
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mViewStatusBar.setVisibility(View.GONE);
        // Only pull-to-refresh is active, and it reloads the entire index rather than paging.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getIndexData();
            }
        });
        VirtualLayoutManager mVirtualLayoutManager = new VirtualLayoutManager(mContext);
        mRvMain.setLayoutManager(mVirtualLayoutManager);
        //设置回收复用池大小，（如果一屏内相同类型的 View 个数比较多，需要设置一个合适的大小，防止来回滚动时重新创建 View）
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        mRvMain.setRecycledViewPool(viewPool);
        // Caps the recycled views for view types 0 to 3 at 20, 200, 20 and 200; any other type
        // keeps the pool's default cap.
        viewPool.setMaxRecycledViews(0, 20);
        viewPool.setMaxRecycledViews(1, 200);
        viewPool.setMaxRecycledViews(2, 20);
        viewPool.setMaxRecycledViews(3, 200);

        //设置同一个实例下itemView的缓存数量
        mVirtualLayoutManager.setRecycleOffset(300);
        //DelegateAdapter继承和RecyclerView.Adapter，需要传入VirtualLayoutManager对象
        //设置适配器
        mDelegateAdapter = new DelegateAdapter(mVirtualLayoutManager);
        // Starts with no sections; getIndexData supplies them through setAdapters.
        mRvMain.setAdapter(mDelegateAdapter);
        getIndexData();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the message badge on every resume; when logged out no request is made and the
        // badge keeps its previous state.
        getCartCount();
    }

    @OnClick({R.id.ibtn_scan, R.id.tv_search, R.id.ibtn_news, R.id.circle_button})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.ibtn_scan:
                startForResult(null, CAPTURE, CaptureActivity.class);
                break;
            case R.id.tv_search:
                Bundle searchBundle = new Bundle();
                // Search is opened with storeId set to -1.
                searchBundle.putLong("storeId", -1);
                startActivity(searchBundle, SearchActivity.class);
                break;
            case R.id.circle_button:
                if (!AppApplaction.isLogin()) {
                    startActivity(null, LoginActivity.class);
                    return;
                }
                ConsultSource source = new ConsultSource("com.daltano.mcshop.ui.MainActivity", "", "");
                // Opens the chat screen with a fixed title and a source naming MainActivity.
                Unicorn.openServiceActivity(getActivity(), "客服聊天窗口", source);
                break;
            case R.id.ibtn_news:
                if (!AppApplaction.isLogin()) {
                    startActivity(null, LoginActivity.class);
                    return;
                }
                Bundle bundle = new Bundle();
                // The message screen is always opened with count 0, not with the stored msgCount.
                bundle.putInt("count", 0);
                startActivity(bundle, MessageCenterActivity.class);
                break;
        }
    }


    /**
     * Only stores the city under pre_city in Hawk, and only when isCity is true; longitude and
     * latitude are not stored.
     */
    public void setLocation(boolean isCity, double longitude, double latitude, String city) {
        if (isCity) {
            Hawk.put("pre_city", city);
        }
    }


    /**
     * Calls the cart count endpoint only when logged in, saves the returned messageCount in Hawk
     * and shows it through setMsgCount; a failed call leaves the badge unchanged.
     */
    private void getCartCount() {
        if (AppApplaction.isLogin()) {
            Api.SHOP_CART_API.count().enqueue(new CallBack<PersonCenterDto>() {
                @Override
                public void fail(int result, String message) {

                }

                @Override
                public void success(PersonCenterDto result) {
                    Hawk.put("messageCount", result.messageCount);
                    setMsgCount(result.messageCount);
                }
            });
        }
    }

    /**
     * A count of 3 shows the badge reading 3; null, 0 or any negative value hides it.
     */
    public void setMsgCount(Integer msgCount) {
        this.msgCount = msgCount;
        mTvNewsCount.setText(msgCount + "");
        if (msgCount != null && msgCount > 0) {
            mTvNewsCount.setVisibility(View.VISIBLE);
        } else {
            mTvNewsCount.setVisibility(View.GONE);
        }
    }

    /**
     * Shows loading and fetches the index; on failure it ends the refresh as failed and hands the
     * status to showStatusMsg together with LoginActivity.
     */
    private void getIndexData() {
        showLoading();
        Api.HOME_API.getIndexData().enqueue(new CallBack<IndexDto>() {
            @Override
            public void fail(int result, String message) {
                dismissLoading();
                mRefreshLayout.finishRefresh(false);
                showStatusMsg(result, message, LoginActivity.class);
            }

            @Override
            public void success(IndexDto result) {
                dismissLoading();
                // onLoad(0) ends the refresh successfully and, since 0 is under 10, also marks
                // that there is no more data.
                onLoad(0);
                // Sections are rebuilt in a fixed order: top, the shared silk section, any
                // non-empty central sections, then bottom.
                mSectionAdapters = new ArrayList<>();
                mSectionAdapters.add(new HomeTopAdapter((MainActivity) mContext, result));
                mSectionAdapters.add(new HomeSilkAdapter(mContext, HomeFragment.this, groupData, seckillGoodsResults));

                // Each central section is added only when its list has items; these lists must not
                // be null, since size() is called on them directly.
                if (result.hotSearchInfo.size() > 0) {
                    mSectionAdapters.add(new HomeCentralAdapter((MainActivity) mContext, 2, "热搜专区", result.hotSearchInfo));
                }
                if (result.goodsListResults.size() > 0) {
                    mSectionAdapters.add(new HomeCentralAdapter((MainActivity) mContext, 1, "爆款推荐", result.goodsListResults));
                }

                if (result.roomInfo.size() > 0) {
                    mSectionAdapters.add(new HomeCentralAdapter((MainActivity) mContext, 3, "房间", result.roomInfo));
                }

                if (result.meiChaoInfo.size() > 0) {
                    mSectionAdapters.add(new HomeCentralAdapter((MainActivity) mContext, 4, "美巢专区", result.meiChaoInfo));
                }

                mSectionAdapters.add(new HomeBottomAdapter((MainActivity) mContext));

                // The new adapter list replaces all earlier sections before the full notify
                // redraws them.
                mDelegateAdapter.setAdapters(mSectionAdapters);
                mDelegateAdapter.notifyDataSetChanged();

                // The groups are requested only after a successful index load, so the silk section
                // already exists when its data arrives.
                loadTitle();

            }
        });
    }

    /**
     * Replaces groupData with the server's groups and, when there is at least one, selects index 0
     * and loads its goods; an empty result leaves goods from an earlier load in place.
     */
    private void loadTitle() {
        showLoading();
        Api.ATI_API.seckGroup().enqueue(new CallBack<List<SeckTitle>>() {
            @Override
            public void fail(int result, String message) {
                showStatusMsg(result, message, LoginActivity.class);
                dismissLoading();
            }

            @Override
            public void success(List<SeckTitle> result) {
                dismissLoading();
                groupData.clear();
                groupData.addAll(result);
                if (groupData.size() > 0) {
                    curentSeckActivityIndex = 0;
                    // The first group's activityIds are sent as a JSON string; the loading
                    // indicator shown in loadTitle is dismissed again in loadGoods.
                    loadGoods(JsonUtil.toJson(result.get(0).activityIds));
                }
            }
        });
    }

    /**
     * Fetches page 1 of goods for the given activity string, refills seckillGoodsResults in place
     * and notifies the whole delegate adapter so the silk section rebinds; a failed call keeps the
     * previous goods.
     */
    public void loadGoods(String activityId) {
        Api.ATI_API.seckGoodsList(activityId, 1).enqueue(new CallBack<List<SeckillGoodsResult>>() {
            @Override
            public void fail(int result, String message) {
                showStatusMsg(result, message, LoginActivity.class);
                dismissLoading();
            }

            @Override
            public void success(List<SeckillGoodsResult> result) {
                dismissLoading();
                seckillGoodsResults.clear();
                seckillGoodsResults.addAll(result);
                mDelegateAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Returns early when the views are already unbound. A dataSize under 10 marks no more data, as
     * with the 0 passed after the index load; 10 or more leaves load-more open.
     */
    protected void onLoad(int dataSize) {
        if (mRefreshLayout == null) {
            return;
        }
        // 停止刷新
        mRefreshLayout.finishRefresh(true);
        // 是否还有更多数据
        if (dataSize < 10) {
            mRefreshLayout.finishLoadMore(0, true, true);
        } else {
            mRefreshLayout.finishLoadMore(0, true, false);
        }
    }


}
