/*
 * Shows the settlement of a set of cart lines. open puts the cart ids and, when given, a type into
 * a Bundle for the started screen; onGetBundle reads both back into fields, and init sends them to
 * the settlement API. The total label starts at zero and a loading indicator stays up until the
 * reply. On success, one inflated row per returned line fills the goods container and the reply's
 * total replaces the zero. On failure, the code and message go to showStatusMsg along with
 * LoginActivity.
 */
package com.daltano.mcshop.ui.cart;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.library.activity.BaseActivity;
import com.library.http.CallBack;
import com.library.utils.StringUtil;
import com.daltano.mcshop.R;
import com.daltano.mcshop.api.Api;
import com.daltano.mcshop.ui.auths.LoginActivity;
import com.daltano.mcshop.ui.cart.dto.SettlementDto;
import com.daltano.mcshop.ui.cart.dto.StoreCartListBean;

/**
 * Settlement of the chosen cart lines: the server computes the lines and the total.
 */
public class OrderSettlementActivity extends BaseActivity {

    @BindView(R.id.ll_goods)
    LinearLayout mLlGoods;
    @BindView(R.id.tv_total_price)
    TextView mTvTotalPrice;

    private String cartIds;
    private Integer type;

    public static void open(BaseActivity context, String cartIds, Integer type) {
        Bundle bundle = new Bundle();
        bundle.putString("cartIds", cartIds);
        // A null type is left out of the Bundle rather than stored, because putInt takes a
        // primitive; onGetBundle relies on the key being absent to restore null.
        if (type != null) {
            bundle.putInt("type", type);
        }
        context.startActivity(bundle, OrderSettlementActivity.class);
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        cartIds = bundle.getString("cartIds");
        // getInt returns 0 for a missing key, so containsKey is what keeps "no type" apart from a
        // type of 0.
        type = bundle.containsKey("type") ? bundle.getInt("type") : null;
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_order_settlement;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle(getString(R.string.goods_settlement_title));
        mTvTotalPrice.setText(String.format("¥%s", StringUtil.to2Decimal(0)));
        showLoading();
        Api.SHOP_CART_API.settlement(cartIds, type).enqueue(new CallBack<SettlementDto>() {
            @Override
            public void success(SettlementDto data) {
                dismissLoading();
                LayoutInflater inflater = LayoutInflater.from(mContext);
                // Clearing first makes the container hold exactly this reply's lines; an empty
                // goodsList leaves it empty.
                mLlGoods.removeAllViews();
                for (StoreCartListBean.CartItemResultListBean line : data.goodsList) {
                    View row = inflater.inflate(R.layout.item_order_settlement, mLlGoods, false);
                    ((TextView) row.findViewById(R.id.tv_goods_name)).setText(line.getGoodsName());
                    ((TextView) row.findViewById(R.id.tv_price)).setText(
                            String.format("¥%s", StringUtil.to2Decimal(line.getGoodsPayPrice())));
                    ((TextView) row.findViewById(R.id.tv_num)).setText(
                            String.format(getString(R.string.goods_num_format), "" + line.getGoodsNum()));
                    mLlGoods.addView(row);
                }
                // A null totalPrice is shown as zero.
                mTvTotalPrice.setText(String.format("¥%s",
                        StringUtil.to2Decimal(data.totalPrice == null ? 0 : data.totalPrice)));
            }

            @Override
            public void fail(int code, String msg) {
                dismissLoading();
                showStatusMsg(code, msg, LoginActivity.class);
            }
        });
    }
}
