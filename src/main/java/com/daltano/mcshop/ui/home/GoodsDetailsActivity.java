/*
 * Loads one goods item by goods id and activity id, fills the detail views, and keeps the result
 * in mGoods for the store and video buttons. open packs both ids into a Bundle, which onGetBundle
 * reads back. The video button starts hidden and is shown only when the loaded goods has a video.
 * Each coupon tap fetches the goods' coupons and shows them in a CouponDialog, and the evaluation
 * button opens the evaluation list for the same goods id.
 */
package com.daltano.mcshop.ui.home;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.library.activity.BaseActivity;
import com.library.http.CallBack;
import com.library.utils.StringUtil;
import com.library.utils.glide.GlideUtil;
import com.daltano.mcshop.R;
import com.daltano.mcshop.api.Api;
import com.daltano.mcshop.dto.GoodsDto;
import com.daltano.mcshop.ui.auths.LoginActivity;
import com.daltano.mcshop.ui.category.GoodsEvaluationListActivity;
import com.daltano.mcshop.ui.coupon.dto.CouponListDto;

import java.util.List;

/**
 * Goods details: picture, name, price and description, with buttons to the evaluations, the
 * goods' coupons, its store and its video.
 */
public class GoodsDetailsActivity extends BaseActivity {

    @BindView(R.id.iv_picture)
    ImageView mIvPicture;
    @BindView(R.id.tv_goods_name)
    TextView mTvGoodsName;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.tv_sale_num)
    TextView mTvSaleNum;
    @BindView(R.id.tv_desc)
    TextView mTvDesc;
    @BindView(R.id.btn_store)
    Button mBtnStore;
    @BindView(R.id.btn_video)
    Button mBtnVideo;

    private String goodsId;
    private String activityId;
    /**
     * Stays null until goodsDetail succeeds; the store and video handlers read it.
     */
    private GoodsDto mGoods;

    /**
     * The fourth argument is passed as null by every caller and is not used.
     */
    public static void open(BaseActivity context, String goodsId, String activityId, String fourth) {
        Bundle bundle = new Bundle();
        bundle.putString("goodsId", goodsId);
        bundle.putString("activityId", activityId);
        context.startActivity(bundle, GoodsDetailsActivity.class);
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        goodsId = bundle.getString("goodsId");
        activityId = bundle.getString("activityId");
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_goods_details;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle(getString(R.string.goods_details_title));
        // Hidden until the goods is known, which also keeps video taps from reaching mGoods while
        // it is still null.
        mBtnVideo.setVisibility(View.GONE);
        loadGoods();
    }

    private void loadGoods() {
        showLoading();
        // activityId is sent exactly as it came from the Bundle, even when it is null.
        Api.HOME_API.goodsDetail(goodsId, activityId).enqueue(new CallBack<GoodsDto>() {
            @Override
            public void success(GoodsDto data) {
                // dismissLoading comes first in both callbacks, so the spinner from showLoading
                // closes whether the request succeeds or fails.
                dismissLoading();
                mGoods = data;
                GlideUtil.loadPicture(data.goodsImage, mIvPicture);
                mTvGoodsName.setText(data.goodsName);
                // The activity price wins when present: with activityPrice 9.9 and storePrice 12,
                // the 9.9 is shown. With both prices null, only the ¥ sign remains.
                Double price = data.activityPrice != null ? data.activityPrice : data.storePrice;
                mTvPrice.setText(String.format("¥%s", price == null ? "" : StringUtil.to2Decimal(price)));
                mTvSaleNum.setText(String.format(getString(R.string.sale_pepole), "" + data.saleNum));
                mTvDesc.setText(data.goodsDesc);
                // Falls back to the generic store label when the goods carries no store name.
                mBtnStore.setText(StringUtil.isEmpty(data.storeName) ? getString(R.string.goods_store) : data.storeName);
                mBtnVideo.setVisibility(StringUtil.isEmpty(data.video) ? View.GONE : View.VISIBLE);
            }

            @Override
            public void fail(int code, String msg) {
                dismissLoading();
                showToast(msg);
            }
        });
    }

    private void loadCoupons() {
        // Coupons are fetched again on every tap, so the dialog always gets the current list for
        // this goods.
        showLoading();
        Api.HOME_API.goodsCoupons(goodsId).enqueue(new CallBack<List<CouponListDto>>() {
            @Override
            public void success(List<CouponListDto> data) {
                dismissLoading();
                CouponDialog couponDialog = new CouponDialog(mContext, goodsId);
                couponDialog.loadData(data);
                couponDialog.show();
            }

            @Override
            public void fail(int code, String msg) {
                dismissLoading();
                showStatusMsg(code, msg, LoginActivity.class);
            }
        });
    }

    @OnClick({R.id.btn_evaluate, R.id.btn_coupon, R.id.btn_store, R.id.btn_video})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_evaluate:
                Bundle evaluate = new Bundle();
                evaluate.putString("goodsId", goodsId);
                // Only the goods id goes to the evaluation list.
                startActivity(evaluate, GoodsEvaluationListActivity.class);
                break;
            case R.id.btn_coupon:
                loadCoupons();
                break;
            case R.id.btn_store:
                // The store is known only once the goods have loaded.
                if (mGoods == null || mGoods.storeId == null) {
                    return;
                }
                Bundle store = new Bundle();
                // putLong unboxes storeId, which the check above guarantees is non-null.
                store.putLong("storeId", mGoods.storeId);
                startActivity(store, StoreMainActivity.class);
                break;
            case R.id.btn_video:
                Bundle video = new Bundle();
                // mGoods is non-null here because this button only becomes visible after
                // goodsDetail succeeds.
                video.putString("vedio", mGoods.video);
                video.putString("image", mGoods.goodsImage);
                startActivity(video, PlayerActivity.class);
                break;
        }
    }
}
