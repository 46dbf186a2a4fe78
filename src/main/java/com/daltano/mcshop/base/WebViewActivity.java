package com.daltano.mcshop.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.daltano.mcshop.R;
import com.library.activity.BaseActivity;
import com.library.utils.StringUtil;

/**
 * Shows a web page, or the given HTML content when the URL is empty, under the base title bar.
 */
public class WebViewActivity extends BaseActivity {

    private static final String EXTRA_TITLE = "title";
    private static final String EXTRA_URL = "url";
    private static final String EXTRA_CONTENT = "content";

    @BindView(R.id.web_view)
    WebView mWebView;

    private String mTitle;
    private String mUrl;
    private String mContent;

    /**
     * Either url or content is given; url wins when both are. flag is not used by this screen.
     */
    public static void startActivity(Context context, String title, String url, String content, boolean flag) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_URL, url);
        intent.putExtra(EXTRA_CONTENT, content);
        context.startActivity(intent);
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        mTitle = bundle.getString(EXTRA_TITLE);
        mUrl = bundle.getString(EXTRA_URL);
        mContent = bundle.getString(EXTRA_CONTENT);
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_web_view;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle(mTitle == null ? "" : mTitle);
        // Links open inside this WebView rather than in a browser.
        mWebView.setWebViewClient(new WebViewClient());
        if (!StringUtil.isEmpty(mUrl)) {
            mWebView.loadUrl(mUrl);
        } else {
            mWebView.loadDataWithBaseURL(null, mContent == null ? "" : mContent, "text/html", "utf-8", null);
        }
    }
}
