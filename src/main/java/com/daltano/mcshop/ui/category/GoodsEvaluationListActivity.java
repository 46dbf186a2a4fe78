/*
 * Lists the evaluations of one goods item page by page and opens an evaluation's detail screen
 * when a row is tapped. The goods id comes from the launching bundle under "goodsId" and is sent
 * with every page request. Page 1 replaces the list and later pages append. The resulting size
 * decides whether the content, empty or error view is shown.
 */
package com.daltano.mcshop.ui.category;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.library.activity.BaseListActivity;
import com.library.adapter.recyclerview.OnItemListener;
import com.library.http.CallBack;
import com.daltano.mcshop.R;
import com.daltano.mcshop.api.Api;
import com.daltano.mcshop.ui.category.adapter.EvaluateAdapter;
import com.daltano.mcshop.ui.category.dto.GoodsEvaluateDto;
import com.daltano.mcshop.ui.order.CheckEvaluationActivity;

import java.util.ArrayList;
import java.util.List;

//查看评价页面
public class GoodsEvaluationListActivity extends BaseListActivity {
	private EvaluateAdapter mAdapter;
	List<GoodsEvaluateDto> datas = new ArrayList<>();
	private String goodsId;

	@Override
	protected void onGetBundle(Bundle bundle) {
		// This is null if the extra is absent, and it is passed to the request unchanged.
		goodsId = bundle.getString("goodsId");
	}

	@Override
	public void loadPageData(final int page) {
		Api.HOME_API.evaluate(page,
				goodsId).enqueue(new CallBack<List<GoodsEvaluateDto>>() {

					@Override
					public void success(List<GoodsEvaluateDto> list) {
						// Page 1 counts as a refresh, so earlier rows are dropped before the new
						// ones are added.
						if (page == 1) {
							datas.clear();
						}
						datas.addAll(list);
						mAdapter.notifyDataSetChanged();
						// Reports only the size of this page, not the running total in datas.
						onLoad(list.size());

						dismissLoading();
						if (datas.size() == 0) {
							showDataEmptyView();
						} else {
							showContent();
						}

					}

					@Override
					public void fail(int errCode, String errMsg) {
						dismissLoading();
						showToast(errMsg);
						// Reports zero items for the failed page, and rows already loaded stay on
						// screen. The error view appears only when nothing has loaded at all.
						onLoad(0);
						if (datas.size() == 0) {
							showDataErrorView();
						} else {
							showContent();
						}
					}
				});

	}

	@Override
	public RecyclerView.Adapter getAdapter() {
		// mAdapter is assigned here, so this must run before any page callback that notifies it.
		mTvTitle.setText(getString(R.string.evaluate));
		mAdapter = new EvaluateAdapter(datas);
		mAdapter.setOnItemClickListener(new OnItemListener() {
			@Override
			public void onItem(View view, int position) {
				GoodsEvaluateDto evaluation = datas.get(position);
				CheckEvaluationActivity.open(mContext, evaluation.id, null);
			}
		});
		return mAdapter;
	}

}
