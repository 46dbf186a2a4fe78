/*
 * Shopping cart screen. It loads the cart from the server as store groups of items, shows it in an
 * expandable list, and keeps the selected total, the select-all box and the button counts in step
 * with the item selection. Quantity changes, deletions and moves to favorites are sent to the
 * server, and each success triggers a full reload, so the server copy replaces any local edit.
 * mCartDatas is the one list shared with the adapter. It is changed in place, and the dialog tag
 * carries a group index from the clear-invalid click to cartRemove.
 */
package com.daltano.mcshop.ui.cart;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.library.activity.BaseActivity;
import com.library.activity.BaseFragment;
import com.library.dialog.HintDialog;
import com.library.dto.EmptyDto;
import com.library.http.CallBack;
import com.library.utils.StringUtil;
import com.library.widget.BGButton;
import com.library.widget.NExpandableListView;
import com.library.widget.TipLayout;
import com.daltano.mcshop.R;
import com.daltano.mcshop.api.Api;
import com.daltano.mcshop.ui.MainActivity;
import com.daltano.mcshop.ui.auths.LoginActivity;
import com.daltano.mcshop.ui.cart.adapter.ShopCartAdapter;
import com.daltano.mcshop.ui.cart.dto.ShopCartDto;
import com.daltano.mcshop.ui.cart.dto.StoreCartListBean;
import com.daltano.mcshop.ui.home.GoodsDetailsActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * @explain:购物车
 */
public class ShopCartFragment extends BaseFragment {
    /**
     * Static, so it is shared by every instance. Setting it true from elsewhere makes the next
     * onResume reload the cart once and reset it to false.
     */
    public static Boolean UPDATE_CART = false;
    @BindView(R.id.view_status_bar)
    View mViewStatusBar;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.btn_right)
    Button mBtnRight;
    @BindView(R.id.fl_empty)
    FrameLayout mFlEmpty;
    @BindView(R.id.lv_goods)
    NExpandableListView mLvGoods;
    @BindView(R.id.ll_price)
    LinearLayout llPrice;
    @BindView(R.id.tv_total_price)
    TextView mTvTotalPrice;
    @BindView(R.id.tv_discounted_price)
    TextView mTvDiscountedPrice;
    @BindView(R.id.ll_price_root)
    LinearLayout mLlPriceRoot;
    @BindView(R.id.cb_all)
    CheckBox mCbAll;
    @BindView(R.id.tv_not_shipping_fee)
    TextView mTvNotShippingFee;
    @BindView(R.id.btn_del)
    BGButton mBtnDel;
    @BindView(R.id.btn_collect)
    BGButton mBtnCollect;
    @BindView(R.id.btn_settlement)
    BGButton mBtnSettlement;
    @BindView(R.id.tipLayout)
    TipLayout mTipLayout;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;

    /**
     * The adapter holds this same list instance, so it is only ever cleared, refilled or trimmed
     * in place. Assigning a new list would leave the adapter showing the old one.
     */
    private List<StoreCartListBean> mCartDatas;
    private ShopCartAdapter mCartAdapter;
    /**
     * Set at each edit toggle from the delete button's visibility rather than flipped, so it
     * always matches the buttons shown.
     */
    private boolean mIsEdit;
    /**
     * Besides showing the prompt, its tag stores the group index that cartRemove reads when
     * building ids and again when the removal succeeds.
     */
    private HintDialog mClearInvalidDialog;
    private Integer pPageNumber = 1;
    private MainActivity mainActivity;
    /**
     * Holds the last successful cart response, assigned in getCartData.
     */
    ShopCartDto shopCartDto;
    @Override
    protected int getViewId() {
        return R.layout.fragment_shop_cart;
    }

    @Override
    protected void firstInit(Bundle savedInstanceState) {

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The btn_main click calls toHome on this reference, so the fragment expects to be hosted
        // by MainActivity.
        mainActivity = (MainActivity)getActivity();
        // With arguments, only "from" equal to 1 shows the back arrow; the default of 2 or any
        // other value leaves the layout's own visibility. Without arguments the arrow is hidden.
        if(getArguments() != null){
            int from = getArguments().getInt("from",2);
            if(from == 1)mRootView.findViewById(R.id.iv_back).setVisibility(View.VISIBLE);
        }else{
            mRootView.findViewById(R.id.iv_back).setVisibility(View.GONE);
        }
        llPrice.setVisibility(View.GONE);
        mViewStatusBar.setVisibility(View.GONE);

        // Shows a zero total, formatted by StringUtil.to2Decimal, until the first cart response
        // runs calculateTotalPrice.
        mTvTotalPrice.setText(String.format("¥%s", StringUtil.to2Decimal(0)));

        // 商品列表
        mCartDatas = new ArrayList<>();
        // The adapter gets the fragment and the shared list, and reports item actions back through
        // the CallBack set below.
        mCartAdapter = new ShopCartAdapter((BaseActivity) getActivity(), this, mLvGoods, mCartDatas);
        mLvGoods.setAdapter(mCartAdapter);

        // 清空失效商品弹窗
        mClearInvalidDialog = new HintDialog(mContext, "", getString(R.string.ok_clean_carts_dispear), getString(R.string.cancel), getString(R.string.ok));

        // Both the success and the fail branch of getCartData dismiss this loading indicator.
        showLoading();
        // 获取购物车数据
        getCartData();
        // The whole cart arrives in one request, so load-more is off and pull-to-refresh simply
        // fetches everything again.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pPageNumber = 1;
                getCartData();
            }
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
            }
        });

        mLvGoods.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // Group and child positions index straight into mCartDatas. Returning false leaves
                // the click unconsumed by this listener.
                StoreCartListBean.CartItemResultListBean model = mCartDatas.get(groupPosition).getCartItemResultList().get(childPosition);
                GoodsDetailsActivity.open(mContext, model.getGoodsId(), model.getActivityId(),null);
                return false;
            }
        });

        mCartAdapter.setCallBack(new ShopCartAdapter.CallBack() {

            @Override
            public void onClickSelectedGoods(int groupPosition, int childPosition) {
                // The adapter has already changed the item's selected flag. Recalculating before
                // the refresh lets the total, the counts and the select-all box follow the new
                // state.
                calculateTotalPrice();
                mCartAdapter.notifyDataSetChanged();
            }

            @Override
            public void onClickEditQuantity(int groupPosition, int childPosition, int quantity) {
                //修改数量
            }

            @Override
            public void onQuantityChange(int groupPosition, int childPosition, int quantity) {
                // The new quantity goes to the server first; the local item only takes it after a
                // successful update.
                final StoreCartListBean.CartItemResultListBean model = mCartDatas.get(groupPosition).getCartItemResultList().get(childPosition);
                cartUpdate(groupPosition, childPosition, model, quantity);
            }

            @Override
            public void deleteGoods(int groupPosition, int childPosition) {
                //删除
                StoreCartListBean.CartItemResultListBean model = mCartDatas.get(groupPosition).getCartItemResultList().get(childPosition);
                // Passing the single cart id makes cartRemove skip gathering the selected items,
                // so only this one item is deleted.
                cartRemove(false, model.getCartId());
            }

            @Override
            public void detailGoods(int groupPosition, int childPosition) {
                StoreCartListBean.CartItemResultListBean model = mCartDatas.get(groupPosition).getCartItemResultList().get(childPosition);
                GoodsDetailsActivity.open(mContext, model.getGoodsId(), model.getActivityId(), null);
            }

            @Override
            public void onClickSupplementGoods(int groupPosition) {
                //去凑单
            }

            @Override
            public void onClickClearInvalid(int groupPosition) {
                //清除失效商品
                mClearInvalidDialog.setTag(groupPosition);
                mClearInvalidDialog.show();
            }

            @Override
            public void onClickCollectGoods(int groupPosition) {
                //收藏失效商品
                collectGoods(groupPosition);
            }
        });

        mClearInvalidDialog.setCallback(new HintDialog.Callback() {
            @Override
            public void onClickRightBtn() {
                // The right button carries the R.string.ok label passed to the constructor. It
                // starts the clear-invalid removal, which reads the group from the dialog tag.
                cartRemove(true, null);
            }

            @Override
            public void onClickConfirm() {

            }

            @Override
            public void onClickLeftBtn() {

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is reset before loading, so one request from another screen causes one reload.
        if (UPDATE_CART){
            UPDATE_CART = false;
            getCartData();
        }
    }

    @OnClick({R.id.btn_right, R.id.btn_del, R.id.btn_main, R.id.iv_back,R.id.cb_all,R.id.btn_collect,R.id.btn_settlement})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_right:
                //编辑和完成点击
                mIsEdit = mBtnDel.getVisibility() == View.GONE;
                if (mIsEdit) {
                    mBtnRight.setText(R.string.finish);
                    mBtnDel.setVisibility(View.VISIBLE);
                    mBtnCollect.setVisibility(View.VISIBLE);
                    mBtnSettlement.setVisibility(View.GONE);
                } else {
                    mBtnRight.setText(R.string.edit);
                    mBtnDel.setVisibility(View.GONE);
                    mBtnCollect.setVisibility(View.GONE);
                    mBtnSettlement.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.btn_del:
                //删除商品
                cartRemove(false, null);
                break;
            case R.id.btn_main:
                mainActivity.toHome();
                break;
            case R.id.iv_back:
                getActivity().finish();
                break;
            case R.id.cb_all:
                // Applies the box state to every item in every group, including invalid groups.
                // calculateTotalPrice then ignores those groups when it sets the box again.
                Boolean checked = mCbAll.isChecked();
                for (StoreCartListBean storeModel : mCartDatas) {
                    for (StoreCartListBean.CartItemResultListBean goodsModel : storeModel.getCartItemResultList()) {
                        goodsModel.setSelected(checked);
                    }
                }
                mCartAdapter.notifyDataSetChanged();
                calculateTotalPrice();
                break;
            case R.id.btn_collect:
                //收藏
                StringBuffer cartIds = new StringBuffer();
                for (StoreCartListBean storeModel : mCartDatas) {
                    for (StoreCartListBean.CartItemResultListBean goodsModel : storeModel.getCartItemResultList()) {
                        String storeId =  storeModel.getStoreId();
                        // Items in a group whose store id is "-1" are never sent to moveCollect,
                        // even when they are selected.
                        if (goodsModel.getSelected() && !"-1".equals(storeId)) {
                            cartIds.append(goodsModel.getCartId());
                            cartIds.append(",");
                        }
                    }
                }
                // The id list keeps a trailing comma, so two selected items go out as "a,b,".
                // Nothing selected, or only "-1" store items, stops here with a toast.
                if (cartIds.length() == 0) {
                    showToast(R.string.not_check_goods);
                    return;
                }
                collectGoods(cartIds.toString());
                break;
            case R.id.btn_settlement:
                //结算
                StringBuilder cartIdsBuilder = new StringBuilder();
                for (StoreCartListBean storeModel : mCartDatas) {
                    for (StoreCartListBean.CartItemResultListBean goodsModel : storeModel.getCartItemResultList()) {
                        if (goodsModel.getSelected()) {
                            // Only selected items with goods type 4 are included. The same 4 is
                            // passed to OrderSettlementActivity.open along with the id list.
                            if(4 == goodsModel.getGoodsType()){
                                cartIdsBuilder.append(goodsModel.getCartId());
                                cartIdsBuilder.append(",");
                            }
                        }
                    }
                }
                OrderSettlementActivity.open(mContext, cartIdsBuilder.toString(), 4);
                break;
        }
    }

    /**
     * 计算总价格
     */
    public void calculateTotalPrice() {
        // Only groups not marked invalid count. The select-all box stays checked only if every
        // item in those groups is selected, and it is also checked when there are none. For
        // example, a selected item at 12.5 with quantity 2 and an unselected item at 3 give a
        // total of ¥25.00, a count of 1 and an unchecked box. The count is item lines, not units.
        Boolean isCheckAll = true;
        double totalPrice = 0;
        int count = 0;
        for (StoreCartListBean storeModel : mCartDatas) {
            if(!storeModel.isInvalid()) {
                for (StoreCartListBean.CartItemResultListBean goodsModel : storeModel.getCartItemResultList()) {
                    if (goodsModel.getSelected()) {
                        totalPrice += goodsModel.getGoodsPayPrice() * goodsModel.getGoodsNum();
                        count = count + 1;
                    } else {
                        isCheckAll = false;
                    }
                }
            }
        }
        // The settlement and delete buttons show the same count, because both act on the selected
        // lines.
        mBtnSettlement.setText(String.format("结算(%s)", count));
        mBtnDel.setText(String.format("删除(%s)", count));
        mTvTotalPrice.setText(String.format("¥%s", StringUtil.to2Decimal(totalPrice)));
        mCbAll.setChecked(isCheckAll);
    }

    /**
     * Requests the whole cart with a null argument. On success it replaces the list contents,
     * toggles between the empty view and the list, and recalculates totals, so selection flags
     * come from whatever the response holds.
     */
    private void getCartData() {
        Api.SHOP_CART_API.cartList(null).enqueue(new CallBack<ShopCartDto>() {
            @Override
            public void success(ShopCartDto data) {
                dismissLoading();
                // Called on every result, so a pull-to-refresh spinner stops whether or not the
                // load succeeded.
                mRefreshLayout.finishRefresh();
                shopCartDto = data;
                mCartDatas.clear();
                mCartDatas.addAll(data.getStoreCartList());
                mCartAdapter.notifyDataSetChanged();
                if (mCartDatas.size() == 0) {
                    mFlEmpty.setVisibility(View.VISIBLE);
                    mLvGoods.setVisibility(View.GONE);
                } else {
                    mFlEmpty.setVisibility(View.GONE);
                    mLvGoods.setVisibility(View.VISIBLE);
                }
                calculateTotalPrice();
            }

            @Override
            public void fail(int code, String msg) {
                dismissLoading();
                mRefreshLayout.finishRefresh();
                showToast(msg);
            }
        });
    }

    private void cartUpdate(final int groupPosition, final int childPosition, StoreCartListBean.CartItemResultListBean model, final int quantity) {
        showLoading();
        // The update sends the item's activity, activity goods and spec ids along with the cart id
        // and the new quantity.
        Api.SHOP_CART_API.update(model.getCartId(), quantity, null,
                model.getActivityId(), model.getActivityGoodsId(), model.getActivitySpecId()).enqueue(new CallBack<EmptyDto>() {
            @Override
            public void success(EmptyDto data) {
                // Shows the new quantity at once; the getCartData call that follows then replaces
                // it with the server's list.
                mCartDatas.get(groupPosition).getCartItemResultList().get(childPosition).setGoodsNum(quantity);
                mCartAdapter.notifyDataSetChanged();
                dismissLoading();
                getCartData();
            }

            @Override
            public void fail(int code, String msg) {
                dismissLoading();
                showToast(msg);
                // On failure the local item still holds the old quantity. Refreshing the adapter
                // redraws the row with that count.
                mCartAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Moves every item of one group to favorites, whether selected or not. It builds the same
     * comma-ended id list as the collect button and passes 1 as the second argument.
     */
    private void collectGoods(int groupPosition) {
        showLoading();
        StringBuffer cartIds = new StringBuffer();
        for (StoreCartListBean.CartItemResultListBean goodsModel : mCartDatas.get(groupPosition).getCartItemResultList()) {
            cartIds.append(goodsModel.getCartId());
            cartIds.append(",");
        }
        Api.SHOP_CART_API.moveCollect(cartIds.toString(),1).enqueue(new CallBack<String>() {
            @Override
            public void success(String data) {
                dismissLoading();
                showToast(R.string.collect_success);
                getCartData();
            }

            @Override
            public void fail(int code, String msg) {
                dismissLoading();
                showToast(msg);
            }
        });
    }

    /**
     * Takes an id string already built by the collect button. On failure it passes LoginActivity
     * to showStatusMsg, whereas the group version only shows a toast.
     */
    private void collectGoods(String  cartIds) {
        showLoading();
        Api.SHOP_CART_API.moveCollect(cartIds,1).enqueue(new CallBack<String>() {
            @Override
            public void success(String data) {
                dismissLoading();
                showToast(R.string.collect_success);
                getCartData();
            }

            @Override
            public void fail(int code, String msg) {
                dismissLoading();
                showStatusMsg(code, msg, LoginActivity.class);
            }
        });
    }

    /**
     * There are three modes. With ids given, only those are removed. With null ids and
     * isClearInvalid, the ids come from the group stored on the dialog tag. With null ids
     * otherwise, every selected item is removed. When the ids are gathered here and none are
     * found, it stops with a toast and no request.
     */
    private void cartRemove(final boolean isClearInvalid, String cartIdString) {
        showLoading();
        if (cartIdString == null) {
            StringBuilder cartIds = new StringBuilder();
            if (isClearInvalid) {
                // The tag was stored from an int, so it unboxes back to the group index.
                int groupPosition = (int) mClearInvalidDialog.getTag();
                for (StoreCartListBean.CartItemResultListBean goodsModel : mCartDatas.get(groupPosition).getCartItemResultList()) {
                    cartIds.append(goodsModel.getCartId());
                    cartIds.append(",");
                }
            } else {
                Iterator<StoreCartListBean> storeIter = mCartDatas.iterator();
                while (storeIter.hasNext()) {
                    StoreCartListBean CartListModel = storeIter.next();
                    for (StoreCartListBean.CartItemResultListBean goodsModel : CartListModel.getCartItemResultList()) {
                        if (goodsModel.getSelected()) {
                            cartIds.append(goodsModel.getCartId());
                            cartIds.append(",");
                        }
                    }
                }
            }
            if (StringUtil.isEmpty(cartIds.toString())) {
                dismissLoading();
                showToast("没有选中的商品");
                return;
            }
            cartIdString = cartIds.toString();
        }
        // The anonymous callback needs a final copy, because cartIdString may be reassigned above.
        final String finalCartIdString = cartIdString;
        Api.SHOP_CART_API.remove(cartIdString).enqueue(new CallBack<EmptyDto>() {
            @Override
            public void success(EmptyDto data) {
                // The int cast makes the call List.remove(int), which drops the group at that
                // index; an Integer argument would call remove(Object) instead.
                if (isClearInvalid) {
                    // Drops the group whose position was stored on the dialog tag.
                    mCartDatas.remove((int) mClearInvalidDialog.getTag());
                    mCartAdapter.notifyDataSetChanged();
                } else {
                    Iterator<StoreCartListBean> storeIter =  mCartDatas.iterator();
                    while (storeIter.hasNext()) {
                        StoreCartListBean CartListModel = storeIter.next();
                        Iterator<StoreCartListBean.CartItemResultListBean> goodsIter = CartListModel.getCartItemResultList().iterator();
                        // The split drops the trailing empty entry, so "7,9," becomes ["7","9"].
                        // Removing through goodsIter is what allows deleting items while looping
                        // over the same list.
                        while (goodsIter.hasNext()) {
                            StoreCartListBean.CartItemResultListBean goodsModel = goodsIter.next();
                            // A local item is removed when its cart id is one of the ids sent
                            // to the server.
                            if (Arrays.asList(finalCartIdString.split(",")).contains(goodsModel.getCartId())) {
                                goodsIter.remove();
                            }
                        }
                        // A store with no items left is removed with storeIter, so no empty group
                        // header is shown.
                        if (CartListModel.getCartItemResultList().size() == 0) {
                            storeIter.remove();
                        }
                    }
                    mCartAdapter.notifyDataSetChanged();
                    if (mCartDatas.size() == 0) {
                        mFlEmpty.setVisibility(View.VISIBLE);
                        mLvGoods.setVisibility(View.GONE);
                    } else {
                        mFlEmpty.setVisibility(View.GONE);
                        mLvGoods.setVisibility(View.VISIBLE);
                    }
                }
                dismissLoading();
                // The local trimming gives an immediate update; the reload then brings the list in
                // line with the server.
                getCartData();
            }

            @Override
            public void fail(int code, String msg) {
                dismissLoading();
                showToast(msg);
            }
        });
    }

}
