/*
 * Renders the single header row of the home screen: a banner carousel and eleven shortcut entries.
 * onBindViewHolder takes the image URLs from the IndexDto's bannerAdv list, passes them to the
 * BannerView, sizes the banner from the screen width and attaches two shared listeners. The
 * shortcut listener dispatches on the clicked view's id to open a coupon list, search results, a
 * category or a web page. The banner listener looks up the tapped banner by position and routes on
 * its advType. The same mDto is read at bind time and at click time, so both read the same
 * bannerAdv list.
 */
package com.daltano.mcshop.ui.home.adapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.library.http.Http;
import com.library.utils.LogUtil;
import com.library.utils.StringUtil;
import com.library.widget.BannerView;
import com.daltano.mcshop.R;
import com.daltano.mcshop.base.WebViewActivity;
import com.daltano.mcshop.ui.MainActivity;
import com.daltano.mcshop.ui.coupon.CouponListActivity;
import com.daltano.mcshop.ui.home.GoodsDetailsActivity;
import com.daltano.mcshop.ui.home.SearchResultActivity;
import com.daltano.mcshop.ui.home.StoreMainActivity;
import com.daltano.mcshop.ui.home.dto.IndexDto;

import java.util.List;

/**
 * 首页头部适配器
 */
public class HomeTopAdapter extends DelegateAdapter.Adapter<HomeTopAdapter.ViewHolder> {

    /**
     * The hosting activity. It is used as the Context for inflation and strings, and for its
     * startActivity(Bundle, Class) and toCategory navigation helpers.
     */
    private MainActivity mContext;
    /**
     * Home page data. Only its bannerAdv list is read, and that list must be non-null when the row
     * is bound, because its size is taken without a check.
     */
    private IndexDto mDto;

    public HomeTopAdapter(MainActivity context, IndexDto dto) {
        this.mContext = context;
        this.mDto = dto;
    }

    /**
     * A plain linear helper is enough because getItemCount supplies exactly one row.
     */
    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_home_top, parent,
                false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int pos) {
        // Halts the banner's timer from any earlier bind before start() is called again on the
        // same holder.
        holder.mBannerView.stopTimer();
        List<IndexDto.BannerAdvBean> datas = mDto.bannerAdv;
        // Copies each banner's imageUrl in list order, so carousel index i matches
        // bannerAdv.get(i); the banner click listener relies on that match. An empty list gives an
        // empty array.
        String[] bannerImages = new String[datas.size()];
        for (int i = 0; i < datas.size(); i++) {
            bannerImages[i] = datas.get(i).imageUrl;
        }
        // Restarts the carousel with the new images, using mLlBvPotion and the two shape_bv_point
        // drawables for its indicator.
        holder.mBannerView.start(mContext, bannerImages, null, 4000, holder.mLlBvPotion,
                R.drawable.shape_bv_point_s, R.drawable.shape_bv_point_n);
        holder.mBannerView.setOnItemClickListener(mOnClickBannerItemListener);
        ViewGroup.LayoutParams params = holder.mBannerView.getLayoutParams();
        // The banner height is 62% of the display width and is truncated to an int. For example, a
        // 1080 px wide screen gives 1080 * 0.62 = 669.6, which becomes 669 px.
        params.height = (int) (mContext.getWindowManager().getDefaultDisplay().getWidth() * 0.62);
        holder.mBannerView.setLayoutParams(params);
        // All eleven entry views share one listener, which tells them apart only by view id.
        holder.llCoupon.setOnClickListener(mOnClickHeadlineListener);
        holder.llJp.setOnClickListener(mOnClickHeadlineListener);
        holder.llShop.setOnClickListener(mOnClickHeadlineListener);
        holder.llManager.setOnClickListener(mOnClickHeadlineListener);
        holder.llTj.setOnClickListener(mOnClickHeadlineListener);
        holder.llBx.setOnClickListener(mOnClickHeadlineListener);
        holder.topOnline.setOnClickListener(mOnClickHeadlineListener);
        holder.ll_lv.setOnClickListener(mOnClickHeadlineListener);
        holder.ll_member.setOnClickListener(mOnClickHeadlineListener);
        holder.find_goods.setOnClickListener(mOnClickHeadlineListener);
        holder.city_user.setOnClickListener(mOnClickHeadlineListener);
    }

    /**
     * Shared click handler for the shortcut entries. Any id not listed falls through to default
     * and does nothing.
     */
    private View.OnClickListener mOnClickHeadlineListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Bundle bundle;
            // Each case id must match an id bound in ViewHolder. The ll_coupon view is held in the
            // llCoupon field and top_goods in topOnline.
            switch (v.getId()) {
                case R.id.ll_coupon:
                    // A null Bundle is passed because the coupon list is opened without extras.
                    mContext.startActivity(null, CouponListActivity.class);
                    break;
                case R.id.top_goods:
                    // Opens search results with a single extra, "type" set to "fresh", instead of
                    // going through SearchResultActivity.open.
                    bundle = new Bundle();
                    bundle.putString("type", "fresh");
                    mContext.startActivity(bundle, SearchResultActivity.class);
                    break;
                case R.id.ll_jp:
                    // Five shortcuts (ll_jp, ll_shop, ll_tj, ll_bx, ll_member) call
                    // SearchResultActivity.open the same way. They differ only in the fixed id
                    // string and the title string resource, and the trailing null and -1L
                    // arguments are identical in each.
                    SearchResultActivity.open(mContext, null, "6661090935494942720", mContext
                            .getString(R.string.quanwusheji), null, null, null, null, null, -1L);
                    break;
                case R.id.ll_shop:
                    SearchResultActivity.open(mContext, null, "6661091236524335104", mContext
                            .getString(R.string.huxindingzhi), null, null, null, null, null, -1L);
                    break;
                case R.id.ll_manager:
                    // ll_manager and find_goods hand a fixed id to the activity's toCategory
                    // instead of opening search results.
                    mContext.toCategory("6661087602587738112");
                    break;
                case R.id.ll_tj:
                    SearchResultActivity.open(mContext, null, "6661091779003031552", mContext
                            .getString(R.string.daltano_gongcheng), null, null, null, null, null,
                            -1L);
                    break;
                case R.id.ll_bx:
                    SearchResultActivity.open(mContext, null, "6661092006212673536", mContext
                            .getString(R.string.bangongjiaju), null, null, null, null, null, -1L);
                    break;
                case R.id.ll_lv:
                    // The title comes from a string resource. The URL is Http.baseUrl followed by
                    // a fixed page under /views/forward/, and the two literal pieces join into one
                    // file name. city_user builds its URL the same way with a different page.
                    WebViewActivity.startActivity(mContext, mContext.getString(R.string
                            .lvxiangjia), Http.baseUrl + "/views/forward/66684464326152110" +
                            "08.html", "", false);
                    break;
                case R.id.ll_member:
                    SearchResultActivity.open(mContext, null, "6661091536186384384", mContext
                            .getString(R.string.member_top), null, null, null, null, null, -1L);
                    break;
                case R.id.find_goods:
                    mContext.toCategory("6661087914799144960");
                    break;
                case R.id.city_user:
                    WebViewActivity.startActivity(mContext, mContext.getString(R.string
                            .find_city), Http.baseUrl + "/views/forward/6668446602509688832" +
                            ".html", "", false);
                    break;
                default:
                    break;
            }
        }
    };

    //点击首页轮播事件
    private BannerView.OnItemClickListener mOnClickBannerItemListener = new BannerView
            .OnItemClickListener() {
        // The position is used directly on mDto.bannerAdv, so it must fall within the list that was
        // passed to start().
        @Override
        public void onItemClick(int position) {
            //1-链接跳转 2富文本详情 3商品详情 4店铺首页
            IndexDto.BannerAdvBean banner = mDto.bannerAdv.get(position);
            LogUtil.e("点击轮播图");
            // advType 1 passes advUrl as the URL argument. Type 2 passes it as the fourth argument
            // instead, with an empty URL. Type 3 treats advUrl as a goods id and type 4 treats it
            // as a store id. Any other type does nothing.
            if (banner.advType == 1) {
                WebViewActivity.startActivity(mContext, banner.advTitle, banner.advUrl, "",
                        false);
            } else if (banner.advType == 2) {
                WebViewActivity.startActivity(mContext, banner.advTitle, "", banner.advUrl,
                        false);
            } else if (banner.advType == 3) {
                GoodsDetailsActivity.open(mContext, banner.advUrl, null, null);
            } else if (banner.advType == 4) {
                Bundle bundle = new Bundle();
                // Here advUrl carries the store id as text, converted to a long extra; for
                // example, "123" becomes 123L.
                bundle.putLong("storeId", StringUtil.toLong(banner.advUrl));
                mContext.startActivity(bundle, StoreMainActivity.class);
            }
        }
    };

    /**
     * Holds the views of item_home_top. ButterKnife.bind fills the annotated fields from itemView,
     * so every id listed here must exist in that layout with a matching view type.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.banner_view)
        BannerView mBannerView;
        @BindView(R.id.ll_bv_potion)
        LinearLayout mLlBvPotion;
        @BindView(R.id.ll_coupon)
        LinearLayout llCoupon;
        @BindView(R.id.ll_jp)
        LinearLayout llJp;
        @BindView(R.id.ll_shop)
        LinearLayout llShop;
        @BindView(R.id.ll_manager)
        LinearLayout llManager;
        @BindView(R.id.ll_tj)
        LinearLayout llTj;
        @BindView(R.id.ll_bx)
        LinearLayout llBx;
        @BindView(R.id.top_goods)
        RelativeLayout topOnline;
        @BindView(R.id.ll_lv)
        LinearLayout ll_lv;
        @BindView(R.id.ll_member)
        LinearLayout ll_member;
        @BindView(R.id.city_user)
        RelativeLayout city_user;
        @BindView(R.id.find_goods)
        RelativeLayout find_goods;


        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 获取头条View
     */
    private View getContentView(IndexDto.BannerAdvBean data) {
        // Inflates one headline TextView with no parent and sets its text to the banner's
        // advTitle.
        TextView view = (TextView) View.inflate(mContext, R.layout.widget_home_headline, null);
        view.setText(data.advTitle);
        return view;
    }

    @Override
    public int getItemCount() {
        // The whole header is always exactly one row, so onBindViewHolder always receives position
        // 0.
        return 1;
    }
}
