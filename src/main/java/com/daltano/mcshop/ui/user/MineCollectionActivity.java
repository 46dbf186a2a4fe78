/*
 * Lists collected items page by page with pull-to-refresh and load-more, and offers an edit mode
 * for bulk removal. getData requests the current pageNum, clears the list when that page is 1,
 * appends the result through the adapter and advances pageNum; onLoad then tells the refresh
 * layout whether more pages may follow. The top-right text toggles edit mode, keeps that state in
 * its view tag, and shows or hides the bottom bar with select-all and delete. The adapter's
 * per-item callback and the bottom bar both delete through deleteItem, which removes rows locally
 * only after the server confirms.
 */
package com.daltano.mcshop.ui.user;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.library.activity.BaseActivity;
import com.library.dto.EmptyDto;
import com.library.http.CallBack;
import com.library.widget.TipLayout;
import com.library.widget.recyclerview.Divider;
import com.daltano.mcshop.R;
import com.daltano.mcshop.api.Api;
import com.daltano.mcshop.ui.user.adapter.CollectionAdapter;
import com.daltano.mcshop.ui.user.dto.MyCollectionDto;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class MineCollectionActivity extends BaseActivity {


    @BindView(R.id.tipLayout)
    TipLayout mTipLayout;
    @BindView(R.id.rv_main)
    RecyclerView mRvMain;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.cb_check)
    CheckBox cbCheck;
    @BindView(R.id.tv_dele)
    TextView tvDele;
    @BindView(R.id.ll_bottom)
    RelativeLayout llBottom;
    /**
     * Mirrors the select-all checkbox; the checkbox click and the adapter's onClickSelectAll
     * callback both set it, and a page-1 response resets it.
     */
    private boolean isSelectAll = false;
    private CollectionAdapter collectionAdapter;
    /**
     * Next page to request, counting from 1; it advances after each successful response, and
     * refresh sets it back to 1.
     */
    private int pageNum = 1;
    /**
     * The list handed to the adapter in init; deleteItem and the checkbox handler change it
     * directly and then notify the adapter.
     */
    private List<MyCollectionDto> myCollectionDtos = new ArrayList<>();

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    /**
     * Starts the screen with a null bundle.
     */
    public static void openActivity(BaseActivity context, String commitId) {
        context.startActivity(null, MineCollectionActivity.class);
    }

    @Override
    protected void init(Bundle bundle) {
        setTitle("我的收藏");
        mTvRight.setVisibility(View.VISIBLE);
        mTvRight.setText("编辑");
        // the tag holds whether edit mode is on
        mTvRight.setTag(false);
        // Edit stays disabled and dimmed until a response brings items, because until then there
        // is nothing to select.
        mTvRight.setClickable(false);
        mTvRight.setAlpha(0.5f);
        collectionAdapter = new CollectionAdapter(mContext, myCollectionDtos);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        mRvMain.setLayoutManager(manager);
        // A fixed size tells the RecyclerView that item changes never change its own bounds, so it
        // skips re-measuring itself.
        mRvMain.setHasFixedSize(true);
        Divider divider = new Divider(mContext);
        mRvMain.addItemDecoration(divider);
        mRvMain.setAdapter(collectionAdapter);
        mTipLayout.showLoading();

        collectionAdapter.setUnSelectAllListener(new CollectionAdapter.AdpterListener() {
            @Override
            public void onClickSelectAll(boolean select) {
                cbCheck.setChecked(select);
                isSelectAll = select;

            }

            @Override
            public void onDeleteItem(MyCollectionDto bean) {
                // A single-item delete takes the same path as the bulk delete, using a one-element
                // list and the bean's id as the id string.
                List<MyCollectionDto> deleteList = new ArrayList<>();
                deleteList.add(bean);
                deleteItem(bean.id, deleteList);
            }
        });

        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                getData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Refresh restarts at page 1 so that getData clears the old rows on success;
                // load-more keeps the current pageNum.
                pageNum = 1;
                getData();
            }
        });
        getData();

    }

    private void getData() {
        Api.USER_API.collect(1, pageNum).enqueue(new CallBack<List<MyCollectionDto>>() {
            @Override
            public void success(List<MyCollectionDto> dtos) {
                mTipLayout.showContent();
                // Only a page-1 response ends the refresh and resets the selection, because that
                // is when the earlier rows and their selection flags are dropped.
                if (pageNum == 1) {
                    mRefreshLayout.finishRefresh();
                    cbCheck.setChecked(false);
                    isSelectAll = false;
                    myCollectionDtos.clear();
                }
                // Edit is available while the list holds items.
                if (dtos.size() == 0 && myCollectionDtos.size() == 0) {
                    mTvRight.setClickable(false);
                    mTvRight.setAlpha(0.5f);
                } else {
                    mTvRight.setClickable(true);
                    mTvRight.setAlpha(1);
                }
                collectionAdapter.addAll(dtos);
                onLoad(dtos.size());
                // pageNum advances even when the page is empty; for example, after pages 1 and 2
                // it is 3, and the next load-more asks for page 3.
                pageNum++;

            }

            @Override
            public void fail(int rspCode, String msg) {
                // -1 is below onLoad's threshold of 10, so a failed load also finishes load-more
                // with the no-more-data flag set.
                onLoad(-1);
                mRefreshLayout.finishRefresh();
                showNetworkErrorView();
                mTvRight.setAlpha(0.5f);
                mTvRight.setClickable(false);
            }
        });

    }

    private void deleteItem(String ids, List<MyCollectionDto> deleteList) {
        showLoading();
        Api.USER_API.collectRemove(ids).enqueue(new CallBack<EmptyDto>() {
            @Override
            public void success(EmptyDto dto) {
                showToast("删除成功");
                // Rows leave the local list only after the server accepts the delete; on failure,
                // the list and the selection stay as they were.
                for (MyCollectionDto bean : deleteList) {
                    myCollectionDtos.remove(bean);
                }
                // Once nothing is left, the bottom bar hides and edit is dimmed and disabled, the
                // same as for an empty first page.
                if (myCollectionDtos.size() == 0) {
                    llBottom.setVisibility(View.GONE);
                    mTvRight.setAlpha(0.5f);
                    mTvRight.setClickable(false);
                }
                collectionAdapter.notifyDataSetChanged();
                dismissLoading();
            }

            @Override
            public void fail(int rspCode, String msg) {
                dismissLoading();
                showToast(msg);
            }
        });
    }

    @OnClick({R.id.cb_check, R.id.tv_dele, R.id.tv_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cb_check:
                // Toggles every loaded row's selectedStatus, then flips isSelectAll; for example,
                // with isSelectAll false, all rows become selected and the flag becomes true.
                if (!isSelectAll) {
                    for (MyCollectionDto bean : myCollectionDtos) {
                        bean.selectedStatus = true;
                    }
                } else {
                    for (MyCollectionDto bean : myCollectionDtos) {
                        bean.selectedStatus = false;
                    }
                }
                isSelectAll = !isSelectAll;
                collectionAdapter.notifyDataSetChanged();
                break;
            case R.id.tv_dele:
                // Builds a comma-separated list of the selected ids; for example, selected ids a
                // and c give "a,c". The first flag keeps a comma off the front.
                StringBuilder builder = new StringBuilder();
                List<MyCollectionDto> deleteList = new ArrayList<>();
                boolean first = true;
                for (MyCollectionDto bean : myCollectionDtos) {
                    if (bean.selectedStatus) {
                        if (!first) {
                            builder.append(",");
                        }
                        builder.append(bean.id);
                        deleteList.add(bean);
                        first = false;
                    }
                }
                String ids = builder.toString();
                // With nothing selected the string is empty, so no request is sent.
                if (!ids.isEmpty()) {
                    deleteItem(ids, deleteList);
                }
                break;
            case R.id.tv_right:
                // init sets the tag to false, so the first tap turns edit mode on and switches the
                // label to its second text.
                mTvRight.setTag(!(boolean) mTvRight.getTag());
                if ((boolean) mTvRight.getTag()) {
                    mTvRight.setText("完成");
                } else {
                    mTvRight.setText("编辑");
                }
                boolean isEdit = (boolean) mTvRight.getTag();
                collectionAdapter.setEditStatus(isEdit);
                if(isEdit){
                    llBottom.setVisibility(View.VISIBLE);
                }else {
                    llBottom.setVisibility(View.GONE);
                }

                break;
        }
    }

    /**
     * A page of fewer than 10 items is treated as the last one: 7 items set no-more-data and stop
     * load-more, while 10 leave it open. Both cases finish after a 2000 ms delay.
     */
    public void onLoad(int size) {
        // Returns early if the refresh view is not bound.
        if (mRefreshLayout == null) {
            return;
        }
        if (size < 10) {
            mRefreshLayout.finishLoadMore(2000, true, true);
        } else {
            mRefreshLayout.finishLoadMore(2000, true, false);
        }
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_mine_collection;
    }

}
