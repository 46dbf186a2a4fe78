/*
 * Takes a keyword from the text box, opens SearchResultActivity for it and then closes itself.
 * open passes an initial keyword and a store id, which onGetBundle reads back; -1 stands for no
 * store. Both the Bundle and onGetBundle use -1 for a missing store id, so the value survives the
 * round trip unchanged.
 */
package com.daltano.mcshop.ui.home;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.library.activity.BaseActivity;
import com.library.utils.StringUtil;
import com.daltano.mcshop.R;

/**
 * Keyword entry. A search opens SearchResultActivity in its keyword mode, passing the store id on
 * (-1 for all stores).
 */
public class SearchActivity extends BaseActivity {

    @BindView(R.id.et_keyword)
    EditText mEtKeyword;

    private String keyword;
    private long storeId;

    public static void open(BaseActivity context, String keyword, Long storeId) {
        Bundle bundle = new Bundle();
        bundle.putString("keyword", keyword);
        // Bundle longs cannot be null, so a null store id is stored as -1, the same default
        // onGetBundle falls back to.
        bundle.putLong("storeId", storeId == null ? -1L : storeId);
        context.startActivity(bundle, SearchActivity.class);
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        keyword = bundle.getString("keyword", "");
        storeId = bundle.getLong("storeId", -1L);
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_search;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle(getString(R.string.goods_search_title));
        mEtKeyword.setText(keyword);
        // Puts the cursor after any prefilled keyword, for example at index 5 for a five-letter
        // keyword.
        mEtKeyword.setSelection(mEtKeyword.getText().length());
    }

    @OnClick(R.id.btn_search)
    public void onViewClicked(View view) {
        // The text is trimmed, so a keyword of only spaces counts as empty and shows the toast
        // instead of searching.
        String text = mEtKeyword.getText().toString().trim();
        if (StringUtil.isEmpty(text)) {
            showToast(getString(R.string.goods_search_empty));
            return;
        }
        // Keyword mode: no category name and no activity id.
        SearchResultActivity.open(mContext, text, null, null, null, null, null, null, null, storeId);
        finish();
    }
}
