/*
 * Lists the user's seckill reminders page by page from remindList, keeping every loaded row in one
 * list that it shares with AlarmAdapter. The base list screen calls getAdapter to build the
 * adapter and loadPageData for each page. Row callbacks either open the goods detail or cancel a
 * reminder on the server and then drop its row. Failures go through showStatusMsg, with the login
 * screen as the target.
 */
package com.daltano.mcshop.ui.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.library.activity.BaseListActivity;
import com.library.http.CallBack;
import com.daltano.mcshop.R;
import com.daltano.mcshop.api.Api;
import com.daltano.mcshop.ui.activity.adapter.AlarmAdapter;
import com.daltano.mcshop.ui.activity.dto.RemindResult;
import com.daltano.mcshop.ui.activity.dto.SeckillGoodsResult;
import com.daltano.mcshop.ui.auths.LoginActivity;
import com.daltano.mcshop.ui.home.GoodsDetailsActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's seckill reminders: a paged list; a reminder can be cancelled or its goods opened.
 */
public class RemindListActivity extends BaseListActivity {

    /**
     * This list belongs to the screen and is shared by reference with the adapter, so every change
     * must be followed by notifyDataSetChanged.
     */
    private List<SeckillGoodsResult> datas = new ArrayList<>();
    private AlarmAdapter mAdapter;

    @Override
    protected void onGetBundle(Bundle bundle) {
    }

    @Override
    public void loadPageData(final int page) {
        Api.ATI_API.remindList(page).enqueue(new CallBack<List<SeckillGoodsResult>>() {
            @Override
            public void success(List<SeckillGoodsResult> list) {
                dismissLoading();
                // Page 1 is a fresh load or refresh, so the old rows are cleared; loading page 2
                // with 10 rows already shown and 10 returned leaves 20.
                if (page == 1) {
                    datas.clear();
                }
                datas.addAll(list);
                mAdapter.notifyDataSetChanged();
                // Passes this page's count, not the total, so an empty page gives 0.
                onLoad(list.size());
                if (datas.size() == 0) {
                    showDataEmptyView();
                } else {
                    showContent();
                }
            }

            @Override
            public void fail(int code, String msg) {
                dismissLoading();
                onLoad(0);
                showStatusMsg(code, msg, LoginActivity.class);
                // A failed later page keeps the rows already shown; the error view appears only
                // when nothing has been loaded.
                if (datas.size() == 0) {
                    showDataErrorView();
                }
            }
        });
    }

    @Override
    public RecyclerView.Adapter getAdapter() {
        setTitle(getString(R.string.goods_remind_list));
        mAdapter = new AlarmAdapter(datas);
        mAdapter.setCallBack(new AlarmAdapter.CallBack() {
            @Override
            public void onClickGrab(String activityId, String goodsId, String startTime, Integer position) {
                GoodsDetailsActivity.open(mContext, goodsId, activityId, null);
            }

            @Override
            public void onClickCancelRemind(String remindMsgId, Integer position) {
                cancelRemind(remindMsgId, position);
            }

            @Override
            public void onClickGoodsDetail(String activityId, String goodsId) {
                GoodsDetailsActivity.open(mContext, goodsId, activityId, null);
            }
        });
        return mAdapter;
    }

    private void cancelRemind(final String remindMsgId, final Integer position) {
        showLoading();
        Api.ATI_API.cancelRemindMsg(remindMsgId).enqueue(new CallBack<RemindResult>() {
            @Override
            public void success(RemindResult result) {
                dismissLoading();
                // Only a result of exactly 1 removes the row; null or any other value leaves the
                // list unchanged and shows no message.
                if (result.result != null && result.result == 1) {
                    // intValue makes this a remove by index; passing the Integer itself would call
                    // remove(Object) and look for an equal element instead.
                    datas.remove(position.intValue());
                    mAdapter.notifyDataSetChanged();
                    if (datas.size() == 0) {
                        showDataEmptyView();
                    }
                }
            }

            @Override
            public void fail(int code, String msg) {
                dismissLoading();
                showStatusMsg(code, msg, LoginActivity.class);
            }
        });
    }
}
