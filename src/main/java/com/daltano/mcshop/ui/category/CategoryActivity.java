/*
 * Shows a two-pane category browser, with top-level categories in a vertical list on the left and
 * the selected category's children in an expandable list on the right. Both adapters wrap the
 * fields mData and cData, so every change mutates those lists in place and then notifies the
 * adapters. init wires the views and sends one category-tree request. Its success callback fills
 * the left list and preselects the first entry, and a left-row tap moves the selection and swaps
 * in that row's children.
 */
package com.daltano.mcshop.ui.category;

import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.library.activity.BaseActivity;
import com.library.adapter.recyclerview.OnItemListener;
import com.library.http.CallBack;
import com.library.widget.TipLayout;
import com.daltano.mcshop.R;
import com.daltano.mcshop.api.Api;
import com.daltano.mcshop.ui.category.adapter.LeftAdapter;
import com.daltano.mcshop.ui.category.adapter.ShopClassAdapter;
import com.daltano.mcshop.ui.category.dto.Categories;

import java.util.ArrayList;
import java.util.List;

//分类商品列表页面
public class CategoryActivity extends BaseActivity {
	@BindView(R.id.lv_left)
	RecyclerView lvLeft;
	@BindView(R.id.lv_goods)
	ExpandableListView lvGoods;
	@BindView(R.id.tipLayout)
	TipLayout tipLayout;

	private LeftAdapter leftAdapter;
	private ShopClassAdapter shopClassAdapter;

	@Override
	protected int getViewId() {
		return R.layout.activity_category;
	}

	@Override
	protected void onGetBundle(Bundle bundle) {
	}
	/**
	 * Top-level categories, shared by reference with leftAdapter, so replacing the list object
	 * instead of mutating it would detach the adapter from it.
	 */
	List<Categories> mData = new ArrayList<>();
	/**
	 * Children of the selected category, shared by reference with shopClassAdapter in the same
	 * way.
	 */
	List<Categories> cData = new ArrayList<>();
	@Override
	protected void init(Bundle savedInstanceState) {
		setTitle(R.string.category);
		leftAdapter = new LeftAdapter(mData);
		LinearLayoutManager manager = new LinearLayoutManager(mContext);
		lvLeft.setLayoutManager(manager);
		lvLeft.setHasFixedSize(true);
		lvLeft.setAdapter(leftAdapter);
		leftAdapter.setOnItemClickListener(new OnItemListener() {
			@Override
			public void onItem(View view, int position) {
				// Every flag is cleared first so exactly one row ends up selected; tapping
				// position 2 after position 0 leaves only index 2 marked.
				for (Categories it : mData) {
					it.isSelect = false;
				}
				Categories category = mData.get(position);
				category.isSelect = true;
				// A category whose childCategories is null leaves the right pane empty instead of
				// keeping the previous category's children.
				cData.clear();
				if (category.childCategories != null) {
					cData.addAll(category.childCategories);
				}

				leftAdapter.notifyDataSetChanged();
				shopClassAdapter.notifyDataSetChanged();
			}
		});
		// Created before any tap can reach the listener above, so the listener's use of
		// shopClassAdapter finds it assigned.
		shopClassAdapter = new ShopClassAdapter(mContext, lvGoods, cData);
		lvGoods.setAdapter(shopClassAdapter);
		// Runs last because the success callback notifies both adapters, which must already exist.
		loadCategory();
	}

	private void loadCategory() {
		Api.CATEGORY_API.categoriesTree().enqueue(new CallBack<List<Categories>>() {

			@Override
			public void success(List<Categories> datas) {
				mData.addAll(datas);
				leftAdapter.notifyDataSetChanged();
				cData.clear();
				// An empty response selects nothing and leaves the right pane cleared.
				if (datas.size() > 0) {
					datas.get(0).isSelect = true;
					if (datas.get(0).childCategories != null) {
						cData.addAll(datas.get(0).childCategories);
					}
				}
				shopClassAdapter.notifyDataSetChanged();
			}

			@Override
			public void fail(int errCode, String errMsg) {
				showToast(errMsg);
			}
		});
	}

}
