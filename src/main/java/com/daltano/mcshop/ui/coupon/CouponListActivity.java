/*
 * Shows coupons in a paged list held in datas, which the adapter built in getAdapter reads
 * directly. loadPageData fetches one page from couponList, merges it into datas and reports the
 * page's size to onLoad.
 */
package com.daltano.mcshop.ui.coupon;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.library.activity.BaseListActivity;
import com.library.http.CallBack;
import com.daltano.mcshop.R;
import com.daltano.mcshop.api.Api;
import com.daltano.mcshop.ui.coupon.dto.CouponListDto;
import com.daltano.mcshop.ui.home.adapter.CouponListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Coupon centre: a paged list of coupons.
 */
public class CouponListActivity extends BaseListActivity {

    private List<CouponListDto> datas = new ArrayList<>();
    private CouponListAdapter mAdapter;

    @Override
    protected void onGetBundle(Bundle bundle) {
    }

    @Override
    public void loadPageData(final int page) {
        Api.HOME_API.couponList(page).enqueue(new CallBack<List<CouponListDto>>() {
            @Override
            public void success(List<CouponListDto> list) {
                dismissLoading();
                // Page 1 replaces the list and later pages append to it. After pages 1 and 2 of 10
                // items each, datas holds 20; reloading page 1 brings it back to 10.
                if (page == 1) {
                    datas.clear();
                }
                datas.addAll(list);
                mAdapter.notifyDataSetChanged();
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
                showToast(msg);
                // On failure, items already shown stay on screen; the error view appears only when
                // nothing has loaded yet.
                onLoad(0);
                if (datas.size() == 0) {
                    showDataErrorView();
                }
            }
        });
    }

    @Override
    public RecyclerView.Adapter getAdapter() {
        setTitle(getString(R.string.goods_coupon_centre));
        // The adapter wraps datas itself, so the callbacks above only need notifyDataSetChanged
        // after changing the list.
        mAdapter = new CouponListAdapter(datas);
        return mAdapter;
    }
}
