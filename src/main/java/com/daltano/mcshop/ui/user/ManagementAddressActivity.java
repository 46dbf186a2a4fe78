/*
 * Shows a list of saved addresses with pull-to-refresh and sends add and edit taps to
 * AddOrEditAddressActivity. init builds the adapter over mDatas, shows the loading indicator and
 * calls getAddressList. The same fetch runs again on pull-to-refresh and whenever a started screen
 * returns RESULT_OK. getAddressList refills mDatas in place, so the adapter keeps pointing at the
 * one list it was built with.
 */
package com.daltano.mcshop.ui.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.library.activity.BaseActivity;
import com.library.http.CallBack;
import com.library.widget.TipLayout;
import com.daltano.mcshop.R;
import com.daltano.mcshop.api.Api;
import com.daltano.mcshop.ui.auths.LoginActivity;
import com.daltano.mcshop.ui.user.adapter.ManagementAddressAdapter;
import com.daltano.mcshop.ui.user.dto.AddressListDto;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class ManagementAddressActivity extends BaseActivity {
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.tipLayout)
    TipLayout mTipLayout;
    @BindView(R.id.rv_main)
    RecyclerView mRvMain;
    private ManagementAddressAdapter mAdapter;

    /**
     * Starts this screen through the caller's startForResult with an empty bundle and the given
     * requestCode.
     */
    public static void open(BaseActivity activity, int requestCode) {
        activity.startForResult(new Bundle(), requestCode, ManagementAddressActivity.class);
    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected int getViewId() {
        return R.layout.activity_management_address;
    }


    /**
     * The activity owns this list and hands it to the adapter once in init; it is cleared and
     * refilled but never reassigned, so notifyDataSetChanged shows the new rows.
     */
    private List<AddressListDto.AddressDto> mDatas;

    @Override
    protected void init(Bundle bundle) {
        setTitle(getString(R.string.management_address));
        mIvRight.setVisibility(View.VISIBLE);
        mIvRight.setImageResource(R.drawable.e_head_ic_add);
        // Load-more is off, so only the refresh callback below can fire; onLoadMore has no body.
        mRefreshLayout.setEnableLoadMore(false);
        mDatas = new ArrayList<>();
        mAdapter = new ManagementAddressAdapter(mDatas);
        mRvMain.setLayoutManager(new LinearLayoutManager(mContext));
        mRvMain.setAdapter(mAdapter);
        // The first load uses the full-screen loading indicator, while later loads use the refresh
        // header; the success and fail paths both call dismissLoading and finishRefresh, so either
        // state is closed.
        showLoading();
        getAddressList();
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getAddressList();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

            }
        });

        mAdapter.setCallBack(new ManagementAddressAdapter.CallBack() {
            @Override
            public void onClickEdit(int pos) {
                // pos indexes mDatas, the list the adapter was built on; the add button uses the
                // same request code 20009.
                AddOrEditAddressActivity.open(mContext, 20009, mDatas.get(pos).addressId);
            }
        });
    }


    @OnClick(R.id.iv_right)
    public void onViewClicked() {
        // The add icon opens the same form as edit, but passes a null address id instead of one
        // from mDatas.
        AddOrEditAddressActivity.open(mContext, 20009, null);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result leaves the list unchanged; the request code is not checked, so an OK
        // result from any started screen reloads the list.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        getAddressList();

    }

    private void getAddressList() {
        Api.USER_API.addressList().enqueue(new CallBack<AddressListDto>() {
            @Override
            public void success(AddressListDto dto) {
                // Clearing before addAll replaces the rows instead of appending to them, so
                // repeated refreshes never duplicate addresses.
                mDatas.clear();
                mDatas.addAll(dto.getAddressList());
                mAdapter.notifyDataSetChanged();
                dismissLoading();
                mRefreshLayout.finishRefresh();
            }

            @Override
            public void fail(int errorCode, String msg) {
                dismissLoading();
                mRefreshLayout.finishRefresh();
                // The error code and message go to BaseActivity's showStatusMsg, along with
                // LoginActivity as the screen it may open.
                showStatusMsg(errorCode, msg, LoginActivity.class);
            }
        });
    }
}
