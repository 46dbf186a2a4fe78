/*
 * Adapts a list of store groups, each holding cart lines, to an expandable list, with one group
 * row per store and one child row per line. Row views are reused: each holder is kept as its
 * view's tag, and each getGroupView or getChildView call rebinds the data and replaces every
 * listener with one capturing the current positions and bean. Selection lives in the lines'
 * selected flags, which the check boxes write before calling the CallBack. The other actions leave
 * the data untouched and only call it, so setCallBack must run before any row can be clicked.
 */
package com.daltano.mcshop.ui.cart.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.library.activity.BaseActivity;
import com.library.utils.StringUtil;
import com.library.utils.glide.GlideUtil;
import com.library.widget.NExpandableListView;
import com.daltano.mcshop.R;
import com.daltano.mcshop.ui.cart.ShopCartFragment;
import com.daltano.mcshop.ui.cart.dto.StoreCartListBean;

import java.util.List;

/**
 * Cart list: one group per store, one child per cart line. Check boxes change the lines' selected
 * flags here; everything else is reported through the CallBack. All groups stay expanded.
 */
public class ShopCartAdapter extends BaseExpandableListAdapter {

    /**
     * mContext serves both to inflate the row layouts and to read the invalid group label.
     */
    private BaseActivity mContext;
    private NExpandableListView mListView;
    /**
     * mData is held by reference, so changes made to that list elsewhere show up after
     * notifyDataSetChanged.
     */
    private List<StoreCartListBean> mData;
    private CallBack callBack;

    public ShopCartAdapter(BaseActivity context, ShopCartFragment fragment, NExpandableListView listView, List<StoreCartListBean> data) {
        this.mContext = context;
        this.mListView = listView;
        this.mData = data;
        // Groups do not collapse.
        mListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Returning true marks the group click as handled, so the list never runs its own
                // expand or collapse toggle.
                return true;
            }
        });
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        // Expanding every group after each refresh keeps groups that arrive with new data open as
        // well.
        for (int i = 0; i < getGroupCount(); i++) {
            mListView.expandGroup(i);
        }
    }

    @Override
    public int getGroupCount() {
        return mData.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Every group's cartItemResultList must be non-null, since the child count and the rows
        // read it without a check.
        return mData.get(groupPosition).getCartItemResultList().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mData.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return mData.get(groupPosition).getCartItemResultList().get(childPosition);
    }

    /**
     * Ids are plain positions and hasStableIds returns false, so an id names only a slot, and
     * child ids repeat across groups.
     */
    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder holder;
        // A null convertView means a fresh row: it is inflated and its holder is kept in the tag.
        // Otherwise the recycled row's holder is reused.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_shop_cart_group, parent, false);
            holder = new GroupViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }
        final StoreCartListBean group = mData.get(groupPosition);
        holder.tvStoreName.setText(group.isInvalid() ? mContext.getString(R.string.goods_cart_invalid) : group.getStoreName());
        // The group box is checked only when every line's selected is Boolean.TRUE, and null
        // counts as unselected. For lines [TRUE, null] it stays unchecked, and a group with no
        // lines shows checked.
        boolean allSelected = true;
        for (StoreCartListBean.CartItemResultListBean item : group.getCartItemResultList()) {
            if (!Boolean.TRUE.equals(item.getSelected())) {
                allSelected = false;
            }
        }
        holder.cbGroup.setChecked(allSelected);
        // Invalid groups hide the check box and show the clear and collect actions; valid groups
        // do the opposite.
        holder.cbGroup.setVisibility(group.isInvalid() ? View.GONE : View.VISIBLE);
        holder.tvClear.setVisibility(group.isInvalid() ? View.VISIBLE : View.GONE);
        holder.tvCollect.setVisibility(group.isInvalid() ? View.VISIBLE : View.GONE);
        holder.cbGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The CheckBox has already toggled when onClick runs, so checked is the new state,
                // which is copied to every line of the group.
                boolean checked = ((CheckBox) v).isChecked();
                for (StoreCartListBean.CartItemResultListBean item : group.getCartItemResultList()) {
                    item.setSelected(checked);
                }
                // -1: the whole group changed.
                callBack.onClickSelectedGoods(groupPosition, -1);
            }
        });
        holder.tvClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.onClickClearInvalid(groupPosition);
            }
        });
        holder.tvCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.onClickCollectGoods(groupPosition);
            }
        });
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_shop_cart_child, parent, false);
            holder = new ChildViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }
        // Rows of an invalid group keep their picture, name, price, count and delete action but
        // lose the selection and quantity controls.
        boolean invalid = mData.get(groupPosition).isInvalid();
        final StoreCartListBean.CartItemResultListBean item = mData.get(groupPosition).getCartItemResultList().get(childPosition);
        holder.cbGoods.setChecked(Boolean.TRUE.equals(item.getSelected()));
        // INVISIBLE rather than GONE keeps the box's space, so invalid rows keep the same
        // alignment as valid ones.
        holder.cbGoods.setVisibility(invalid ? View.INVISIBLE : View.VISIBLE);
        GlideUtil.loadPicture(item.getGoodsImage(), holder.ivPicture);
        holder.tvGoodsName.setText(item.getGoodsName());
        holder.tvPrice.setText(String.format("¥%s", StringUtil.to2Decimal(item.getGoodsPayPrice())));
        holder.tvNum.setText(String.valueOf(item.getGoodsNum()));
        holder.tvMinus.setVisibility(invalid ? View.GONE : View.VISIBLE);
        holder.tvPlus.setVisibility(invalid ? View.GONE : View.VISIBLE);
        holder.cbGoods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                item.setSelected(((CheckBox) v).isChecked());
                callBack.onClickSelectedGoods(groupPosition, childPosition);
            }
        });
        holder.tvMinus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The minus action only asks for a lower count while the current count is above 1:
                // at 3 it requests 2, and at 1 it does nothing. The bean's goodsNum is not changed
                // here; the CallBack receives the requested value.
                if (item.getGoodsNum() > 1) {
                    callBack.onQuantityChange(groupPosition, childPosition, item.getGoodsNum() - 1);
                }
            }
        });
        holder.tvPlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The plus action has no upper bound here; any limit is left to the CallBack.
                callBack.onQuantityChange(groupPosition, childPosition, item.getGoodsNum() + 1);
            }
        });
        holder.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.deleteGoods(groupPosition, childPosition);
            }
        });
        // A click anywhere else on the row asks the CallBack to show the line's details.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.detailGoods(groupPosition, childPosition);
            }
        });
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    static class GroupViewHolder {
        @BindView(R.id.cb_group)
        CheckBox cbGroup;
        @BindView(R.id.tv_store_name)
        TextView tvStoreName;
        @BindView(R.id.tv_clear)
        TextView tvClear;
        @BindView(R.id.tv_collect)
        TextView tvCollect;

        GroupViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    static class ChildViewHolder {
        @BindView(R.id.cb_goods)
        CheckBox cbGoods;
        @BindView(R.id.iv_picture)
        ImageView ivPicture;
        @BindView(R.id.tv_goods_name)
        TextView tvGoodsName;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_minus)
        TextView tvMinus;
        @BindView(R.id.tv_num)
        TextView tvNum;
        @BindView(R.id.tv_plus)
        TextView tvPlus;
        @BindView(R.id.tv_delete)
        TextView tvDelete;

        ChildViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Receives row actions with the group and child positions captured at the row's last bind.
     * onClickSelectedGoods gets -1 as the child when a group box set all of its lines.
     */
    public interface CallBack {
        void onClickSelectedGoods(int groupPosition, int childPosition);

        void onClickEditQuantity(int groupPosition, int childPosition, int quantity);

        /**
         * quantity is the requested new count, one above or below the line's goodsNum at the time
         * of the click.
         */
        void onQuantityChange(int groupPosition, int childPosition, int quantity);

        void deleteGoods(int groupPosition, int childPosition);

        void detailGoods(int groupPosition, int childPosition);

        void onClickSupplementGoods(int groupPosition);

        void onClickClearInvalid(int groupPosition);

        void onClickCollectGoods(int groupPosition);
    }
}
