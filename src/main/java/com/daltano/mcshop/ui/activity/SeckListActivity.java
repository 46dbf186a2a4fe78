/*
 * Shows a flash-sale screen: a banner of adverts, a horizontal row of session titles, and a paged,
 * pull-to-refresh list of goods for the selected session. On start, the titles and adverts are
 * fetched. The titles response picks a session and loads its first goods page. Choosing a title,
 * refreshing and loading more all go through loadGoods, which shares pageNumber and seckTitle with
 * them and drops answers for a session no longer selected. Each goods row can add or cancel a
 * reminder, and the answer patches that row in place.
 */
package com.daltano.mcshop.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.library.activity.BaseActivity;
import com.library.adapter.recyclerview.OnItemListener;
import com.library.dialog.HintDialog;
import com.library.http.CallBack;
import com.library.http.JsonUtil;
import com.library.widget.BannerView;
import com.library.widget.recyclerview.Divider;
import com.daltano.mcshop.R;
import com.daltano.mcshop.api.Api;
import com.daltano.mcshop.ui.activity.adapter.AlarmAdapter;
import com.daltano.mcshop.ui.activity.adapter.SeckAdapter;
import com.daltano.mcshop.ui.activity.adapter.SeckTitleAdapter;
import com.daltano.mcshop.ui.activity.dto.RemindResult;
import com.daltano.mcshop.ui.activity.dto.SeckTitle;
import com.daltano.mcshop.ui.activity.dto.SeckillGoodsResult;
import com.daltano.mcshop.ui.auths.LoginActivity;
import com.daltano.mcshop.ui.home.GoodsDetailsActivity;
import com.daltano.mcshop.ui.home.dto.AdvertDto;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class SeckListActivity extends BaseActivity {
    @BindView(R.id.banner_view)
    BannerView mBannerView;
    @BindView(R.id.ll_bv_potion)
    LinearLayout mLlBvPotion;
    @BindView(R.id.rv_title)
    RecyclerView rvTitle;
    @BindView(R.id.rv_main)
    RecyclerView rvMain;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;

    private HintDialog mCancelRemindDialog;  //取消提醒确认弹框

    /**
     * Session titles behind seckTitleAdapter; the adapter is given this same list object, so
     * changes here show after a notify call.
     */
    private List<SeckTitle> groupData = new ArrayList<>();
    private List<AdvertDto> advertDtoList = new ArrayList<>();
    /**
     * Goods rows behind seckAdapter; the click and reminder handlers index into it by adapter
     * position.
     */
    private List<SeckillGoodsResult> seckillGoodsResults = new ArrayList<>();
    private SeckTitleAdapter seckTitleAdapter;
    private SeckAdapter seckAdapter;
    /**
     * The selected session, which is null until the titles response picks one; the refresh and
     * load-more handlers check for that null.
     */
    private SeckTitle seckTitle;
    /**
     * Next page to request. It is reset to 1 when a session is chosen or the list is refreshed,
     * and incremented only after a successful page, so the first load-more after page 1 asks for
     * page 2.
     */
    private Integer pageNumber = 1;

    @Override
    protected int getViewId() {
        return R.layout.activity_seck_list;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle(R.string.seckill);
        // Built once with an empty title and reused for every cancel request.
        mCancelRemindDialog = new HintDialog(mContext, "", getString(R.string.cancel_toast), getString(R.string.cancel),
                getString(R.string.ok));
        seckTitleAdapter = new SeckTitleAdapter(groupData, screenWidth, this);
        seckTitleAdapter.setOnItemClickListener(new OnItemListener() {
            @Override
            public void onItem(View view, int position) {
                // Keeps exactly one title selected by clearing every flag before setting the
                // clicked one.
                for (SeckTitle seckTitle : groupData) {
                    seckTitle.isSelect = false;
                }
                groupData.get(position).isSelect = true;
                // Old rows and the page counter are reset before the request, so the new session
                // starts empty at page 1.
                seckillGoodsResults.clear();
                seckAdapter.notifyDataSetChanged();
                seckTitleAdapter.notifyDataSetChanged();
                pageNumber = 1;
                seckTitle = groupData.get(position);
                // The JSON form of activityIds is passed along so loadGoods can later compare it
                // with the then-selected session.
                loadGoods(JsonUtil.toJson(seckTitle.activityIds), seckTitle.status, seckTitle.startTime);
            }
        });
        mIvRight.setVisibility(View.VISIBLE);
        mIvRight.setImageResource(R.drawable.nav_ic_tixing);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvTitle.setLayoutManager(manager);
        rvTitle.setHasFixedSize(true);
        rvTitle.setAdapter(seckTitleAdapter);

        seckAdapter = new SeckAdapter(seckillGoodsResults);
        rvMain.setLayoutManager(new LinearLayoutManager(mContext));
        rvMain.setHasFixedSize(true);
        rvMain.addItemDecoration(new Divider(mContext));
        rvMain.setAdapter(seckAdapter);

        // The two requests run side by side; the goods list stays empty until the titles answer
        // selects a session.
        loadTitle();
        loadAdvert();

        seckAdapter.setOnItemClickListener(new OnItemListener() {
            @Override
            public void onItem(View view, int position) {
                SeckillGoodsResult item = seckillGoodsResults.get(position);
                GoodsDetailsActivity.open(mContext, item.goodsId, item.activityId, null);
            }
        });

        seckAdapter.setCallBack(new AlarmAdapter.CallBack() {
            @Override
            public void onClickGrab(String activityId, String goodsId, String startTime, Integer position) {
                addRemind(activityId, goodsId, startTime, position);
            }

            @Override
            public void onClickCancelRemind(String id, Integer position) {
                // The callback is replaced on every click, so the right button cancels the row
                // that was clicked last.
                mCancelRemindDialog.setCallback(new HintDialog.Callback() {
                    @Override
                    public void onClickLeftBtn() {

                    }

                    @Override
                    public void onClickRightBtn() {
                        cancelRemind(id, position);
                    }

                    @Override
                    public void onClickConfirm() {

                    }
                });
                mCancelRemindDialog.show();
            }

            @Override
            public void onClickGoodsDetail(String activityId, String goodsId) {
                GoodsDetailsActivity.open(mContext, goodsId, activityId, null);
            }
        });

        mIvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(null, RemindListActivity.class);
            }
        });

        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // no session selected yet, just stop the spinner
                if (seckTitle == null) {
                    onLoad(0);
                    return;
                }
                loadGoods(JsonUtil.toJson(seckTitle.activityIds), seckTitle.status, seckTitle.startTime);
            }
        });

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNumber = 1;
                // no session selected yet, just stop the spinner
                if (seckTitle == null) {
                    onLoad(0);
                    return;
                }
                loadGoods(JsonUtil.toJson(seckTitle.activityIds), seckTitle.status, seckTitle.startTime);
            }
        });
    }

    private void loadAdvert() {
        showLoading();
        Api.ATI_API.seckAdvert().enqueue(new CallBack<List<AdvertDto>>() {
            @Override
            public void success(List<AdvertDto> list) {
                dismissLoading();
                // The URLs are taken in list order, and advertDtoList is filled from the same
                // list, so a banner index matches its advert in mOnClickBannerItemListener.
                String[] bannerUrls = new String[list.size()];
                for (int i = 0; i < list.size(); i++) {
                    bannerUrls[i] = list.get(i).resUrl;
                }
                advertDtoList.addAll(list);
                mBannerView.start(mContext, bannerUrls, null,
                        4000, mLlBvPotion,
                        R.drawable.shape_bv_point_s, R.drawable.shape_bv_point_n);

                mBannerView.setOnItemClickListener(mOnClickBannerItemListener);
            }

            @Override
            public void fail(int code, String msg) {
                showStatusMsg(code, msg, LoginActivity.class);
                dismissLoading();
            }
        });
    }

    private void loadTitle() {
        showLoading();
        Api.ATI_API.seckGroup().enqueue(new CallBack<List<SeckTitle>>() {
            @Override
            public void success(List<SeckTitle> list) {
                dismissLoading();
                // Titles are appended, and the objects in list are the same ones now in groupData,
                // so marking list.get(select) below also marks the shown title.
                groupData.addAll(list);
                seckTitleAdapter.notifyDataSetChanged();
                seckillGoodsResults.clear();
                // An empty answer selects nothing and leaves seckTitle null, so refresh and
                // load-more only stop their spinners.
                if (list.size() > 0) {
                    // The last title with status 20 wins; otherwise the first is used. For
                    // example, statuses [10, 20, 20, 30] select index 2, and [10, 30] select index
                    // 0.
                    int select = 0;
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).status == 20){
                            select = i;
                        }
                    }
                    list.get(select).isSelect = true;
                    seckTitle = list.get(select);
                    loadGoods(JsonUtil.toJson(seckTitle.activityIds), seckTitle.status, seckTitle.startTime);
                }
                // The adapter is notified even when no titles came back, because the goods list
                // was cleared above.
                seckAdapter.notifyDataSetChanged();
            }

            @Override
            public void fail(int code, String msg) {
                showStatusMsg(code, msg, LoginActivity.class);
                dismissLoading();
            }
        });
    }

    /**
     * Requests one page of goods for a session at the current pageNumber. It never calls
     * showLoading itself, yet it calls dismissLoading on both outcomes.
     */
    private void loadGoods(String activityIds, Integer status, String startTime) {
        Api.ATI_API.seckGoodsList(activityIds, pageNumber).enqueue(new CallBack<List<SeckillGoodsResult>>() {
            @Override
            public void success(List<SeckillGoodsResult> list) {
                dismissLoading();
                // A late answer for a session that is no longer selected is dropped.
                if (!activityIds.equals(JsonUtil.toJson(seckTitle.activityIds))) {
                    return;
                }
                // Page 1 replaces the rows and later pages append. After a refresh resets
                // pageNumber, the old rows stay visible until this answer arrives.
                if (pageNumber == 1) {
                    seckillGoodsResults.clear();
                }
                // This page's size decides whether load-more stays enabled.
                onLoad(list.size());
                seckillGoodsResults.addAll(list);
                seckAdapter.notifyDataSetChanged();
                // The counter only advances here, so a failed page is requested again with the
                // same number on the next load-more.
                pageNumber++;
            }

            @Override
            public void fail(int code, String msg) {
                showStatusMsg(code, msg, LoginActivity.class);
                // Passing 0 stops both spinners and, being under 10, also marks that there is no
                // more data.
                onLoad(0);
                dismissLoading();
            }
        });
    }

    private void addRemind(String activityId, String goodsId, String startTime, Integer position) {
        showLoading();
        Api.ATI_API.addRemindMsg(activityId, goodsId, startTime).enqueue(new CallBack<RemindResult>() {
            @Override
            public void success(RemindResult result) {
                dismissLoading();
                // Only result 1 changes the row; any other result leaves it as it was and shows
                // nothing.
                if (result.result == 1) {
                    // The id returned by the server is stored on the row at the position captured
                    // when its button was clicked.
                    seckillGoodsResults.get(position).remindMsgId = result.remindMsgId;
                    seckAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void fail(int code, String msg) {
                dismissLoading();
                showStatusMsg(code, msg, LoginActivity.class);
            }
        });
    }

    private void cancelRemind(String remindMsgId, Integer position) {
        showLoading();
        Api.ATI_API.cancelRemindMsg(remindMsgId).enqueue(new CallBack<RemindResult>() {
            @Override
            public void success(RemindResult result) {
                dismissLoading();
                if (result.result == 1) {
                    // On success the row loses its reminder id, its remindMsgStatus becomes 2, and
                    // the list is redrawn.
                    seckillGoodsResults.get(position).remindMsgId = null;
                    seckillGoodsResults.get(position).remindMsgStatus = 2;
                    seckAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void fail(int code, String msg) {
                dismissLoading();
                showStatusMsg(code, msg, LoginActivity.class);
            }
        });
    }

    private BannerView.OnItemClickListener mOnClickBannerItemListener = new BannerView.OnItemClickListener() {
        @Override
        public void onItemClick(int position) {
            AdvertDto advert = advertDtoList.get(position);
        }
    };

    /**
     * Ends both spinners and treats a page with fewer than 10 items as the last one. For example,
     * 7 items pass true as the third finishLoadMore argument, so SmartRefreshLayout reports no
     * more data, while 10 items leave load-more enabled.
     */
    public void onLoad(int num) {
        // The field is nulled by unbinding, so a network answer that arrives after that returns
        // here without touching the layout.
        if (mRefreshLayout == null) {
            return;
        }
        mRefreshLayout.finishRefresh();
        if (num < 10) {
            mRefreshLayout.finishLoadMore(2000, false, true);
        } else {
            mRefreshLayout.finishLoadMore(2000, false, false);
        }
    }
}
