/*
 * Shows a paged list of messages from the user API and opens a tapped message's title and content
 * in a web view. onGetBundle reads the type, and getAdapter uses it only to pick the screen title;
 * every page is still requested from systemMessage. getAdapter builds the adapter around the
 * shared datas list, and loadPageData fills that same list and calls
 * mAdapter.notifyDataSetChanged, so getAdapter must have run before the first response arrives.
 */
package com.daltano.mcshop.ui.user;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.library.activity.BaseListActivity;
import com.library.adapter.recyclerview.OnItemListener;
import com.library.http.CallBack;
import com.daltano.mcshop.R;
import com.daltano.mcshop.api.Api;
import com.daltano.mcshop.base.WebViewActivity;
import com.daltano.mcshop.ui.user.adapter.SystemMessageAdapter;
import com.daltano.mcshop.ui.user.dto.MessageDto;

import java.util.ArrayList;
import java.util.List;

public class SystemMessageActivity extends BaseListActivity {

    /**
     * Chooses the title in getAdapter: 1 gives the system message title and any other value the
     * order message title.
     */
    private Integer type;
    private SystemMessageAdapter mAdapter;
    /**
     * Backing list shared with the adapter; responses change it in place, and the adapter redraws
     * only after notifyDataSetChanged.
     */
    List<MessageDto> datas = new ArrayList<>();



    @Override
    protected void onGetBundle(Bundle bundle) {
        type = bundle.getInt("type", 1);
    }

    @Override
    public void loadPageData(int page) {
        Api.USER_API.systemMessage(page)
                .enqueue(new CallBack<List<MessageDto>>() {
                    @Override
                    public void success(List<MessageDto> list) {
                        // A page 1 load drops earlier rows and later pages append; for example, 10
                        // rows plus a page 2 of 10 items gives 20.
                        if (page == 1) {
                            datas.clear();
                        }
                        datas.addAll(list);
                        mAdapter.notifyDataSetChanged();
                        // Reports the count of this page alone, not the list total.
                        onLoad(list.size());
                        dismissLoading();
                        // The empty view appears only when no rows exist at all, so an empty later
                        // page keeps the loaded rows visible.
                        if (datas.size() == 0) {
                            showDataEmptyView();
                        } else {
                            showContent();
                        }
                    }

                    @Override
                    public void fail(int errorCode, String errorMsg) {
                        dismissLoading();
                        showToast(errorMsg);
                        // A failure counts as zero new items; already loaded rows stay on screen
                        // and the error view appears only for an empty list.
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
        if (type == 1) {
            mTvTitle.setText(getString(R.string.system_message));
        } else {
            mTvTitle.setText(getString(R.string.order_message));
        }
        mAdapter = new SystemMessageAdapter(mContext, datas);
        mAdapter.setOnItemClickListener(new OnItemListener() {
            @Override
            public void onItem(View view, int position) {
                // position can index datas directly because the adapter was built on this same
                // list.
                MessageDto dto = datas.get(position);
                WebViewActivity.startActivity(mContext, dto.title, "", dto.content,false);
            }
        });
        return mAdapter;
    }

}
