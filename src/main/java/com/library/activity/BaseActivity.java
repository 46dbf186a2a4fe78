/*
 * Gives every screen shared set-up and helpers. Each instance is tracked by AppManager from
 * onCreate until onDestroy. The optional title bar's back button simply finishes. The loading
 * overlay is built lazily and reused. The four tip-state helpers act on whichever TipLayout a
 * breadth-first search of the view tree finds first. Permission requests end in one of two
 * overridable hooks, whether they resolve at once or after the system dialog.
 */
package com.library.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.library.R;
import com.library.utils.AppManager;
import com.library.widget.TipLayout;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;

/**
 * Base of every screen. onCreate puts the layout of getViewId() below the base title bar (unless
 * isUseBaseTitleBar() is false), binds the ButterKnife fields, then calls onGetBundle(extras, never
 * null) and init(savedInstanceState).
 */
public abstract class BaseActivity extends FragmentActivity {
    /** Answer code of the server for "not logged in". */
    private static final int CODE_NOT_LOGIN = 401;

    /**
     * Points at this activity itself, set first in onCreate, so subclasses and inner listeners can
     * pass it as a Context.
     */
    protected BaseActivity mContext;
    /** Screen width in pixels. */
    public int screenWidth;
    /** The base title bar (null without it). */
    protected View title;
    /**
     * These three views are found only in the title-bar branch of onCreate and stay null
     * otherwise, which is why setTitle checks mTvTitle.
     */
    protected TextView mTvTitle;
    protected ImageView mIvRight;
    protected TextView mTvRight;
    /**
     * Overlay created on the first showLoading and reused afterwards; null until then.
     */
    private View mLoadingView;

    /**
     * Layout resource that is either inflated into the title bar's content area or used as the
     * whole content view.
     */
    protected abstract int getViewId();

    protected abstract void onGetBundle(Bundle bundle);

    protected abstract void init(Bundle savedInstanceState);

    /**
     * Overriding this to return false gives the screen its own layout alone, with title, mTvTitle,
     * mIvRight and mTvRight left null.
     */
    protected boolean isUseBaseTitleBar() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        // Registered before any layout work; onDestroy removes it again.
        AppManager.getInstance().addActivity(this);
        if (isUseBaseTitleBar()) {
            setContentView(R.layout.base_title_bar);
            title = findViewById(R.id.base_title_bar);
            mTvTitle = findViewById(R.id.tv_title);
            mIvRight = findViewById(R.id.iv_right);
            mTvRight = findViewById(R.id.tv_right);
            findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            // Inflates the subclass layout into the base_content container with attachToRoot true.
            // It must come after setContentView, because the container only exists once the title
            // bar layout is set.
            LayoutInflater.from(this).inflate(getViewId(), findViewById(R.id.base_content), true);
        } else {
            setContentView(getViewId());
        }
        // Binding after both branches lets @BindView fields resolve in either the title-bar layout
        // or the plain one.
        ButterKnife.bind(this);
        Bundle extras = getIntent().getExtras();
        // An empty Bundle replaces missing extras, so subclasses never receive null.
        onGetBundle(extras == null ? new Bundle() : extras);
        init(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // Removed before super.onDestroy, so the manager drops the screen as teardown starts.
        AppManager.getInstance().removeActivity(this);
        super.onDestroy();
    }

    /** Also shows the title in the base title bar. */
    @Override
    public void setTitle(CharSequence text) {
        super.setTitle(text);
        if (mTvTitle != null) {
            mTvTitle.setText(text);
        }
    }

    /**
     * With null extras the screen starts with no extras at all.
     */
    public void startActivity(Bundle extras, Class<?> activityClass) {
        Intent intent = new Intent(this, activityClass);
        if (extras != null) {
            intent.putExtras(extras);
        }
        startActivity(intent);
    }

    public void startForResult(Bundle extras, int requestCode, Class<?> activityClass) {
        Intent intent = new Intent(this, activityClass);
        if (extras != null) {
            intent.putExtras(extras);
        }
        startActivityForResult(intent, requestCode);
    }

    /** Starts the screen sliding in from the bottom. */
    public void startActivityBottomToTop(Bundle extras, Class<?> activityClass) {
        startActivity(extras, activityClass);
        // An exit animation of 0 means the current screen plays no exit animation while the new
        // one slides in.
        overridePendingTransition(R.anim.base_slide_in_bottom, 0);
    }

    /** Finishes with RESULT_OK. */
    public void finishResult() {
        setResult(RESULT_OK);
        finish();
    }

    public void finishSimple() {
        finish();
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void showToast(int stringResId) {
        Toast.makeText(this, stringResId, Toast.LENGTH_SHORT).show();
    }

    /** A spinner over the screen until dismissLoading(); showing it twice shows one spinner. */
    public void showLoading() {
        // Built once as a full-screen FrameLayout holding a centred ProgressBar, added on top of
        // android.R.id.content.
        if (mLoadingView == null) {
            FrameLayout layout = new FrameLayout(this);
            layout.addView(new ProgressBar(this), new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            ((ViewGroup) findViewById(android.R.id.content)).addView(layout, new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            mLoadingView = layout;
        }
        mLoadingView.setVisibility(View.VISIBLE);
        // Raised above any views added to the content frame since the overlay was created.
        mLoadingView.bringToFront();
    }

    /** Hides the spinner; nothing happens when it is not shown. */
    public void dismissLoading() {
        if (mLoadingView != null) {
            // Hidden with GONE rather than removed, so the next showLoading reuses the same view.
            mLoadingView.setVisibility(View.GONE);
        }
    }

    /** Shows msg; for "not logged in" (401) it also opens the login screen loginActivityClass. */
    public void showStatusMsg(int code, String msg, Class<?> loginActivityClass) {
        showToast(msg);
        // The toast always shows first; login opens only for code 401 with a non-null login class.
        if (code == CODE_NOT_LOGIN && loginActivityClass != null) {
            startActivity(null, loginActivityClass);
        }
    }

    /**
     * Each of the four state helpers from here does nothing when the view tree holds no TipLayout.
     */
    public void showContent() {
        TipLayout tipLayout = findTipLayout();
        if (tipLayout != null) {
            tipLayout.showContent();
        }
    }

    public void showDataEmptyView() {
        TipLayout tipLayout = findTipLayout();
        if (tipLayout != null) {
            tipLayout.showEmpty();
        }
    }

    public void showDataErrorView() {
        TipLayout tipLayout = findTipLayout();
        if (tipLayout != null) {
            tipLayout.showError();
        }
    }

    public void showNetworkErrorView() {
        TipLayout tipLayout = findTipLayout();
        if (tipLayout != null) {
            tipLayout.showNetworkError();
        }
    }

    /** The first TipLayout of the screen's own layout (breadth first), or null. */
    private TipLayout findTipLayout() {
        List<View> queue = new ArrayList<>();
        // The search starts at the content frame, so it also covers the title bar layout when that
        // is in use.
        queue.add(findViewById(android.R.id.content));
        // The list grows while it is read, acting as a FIFO queue. Index i walks the tree level by
        // level, so the shallowest TipLayout wins.
        for (int i = 0; i < queue.size(); i++) {
            View view = queue.get(i);
            if (view instanceof TipLayout) {
                return (TipLayout) view;
            }
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int j = 0; j < group.getChildCount(); j++) {
                    queue.add(group.getChildAt(j));
                }
            }
        }
        return null;
    }

    /**
     * Asks for the permissions not granted yet; the answer arrives in requestPermissionSuccess(code)
     * (all granted, at once when they already are) or requestPermissionFailed(code).
     */
    public void requestPermission(int requestCode, String... permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            // Only ungranted permissions are requested. For example, asking for camera and
            // location with camera already granted requests location alone.
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            // Called synchronously, with no system dialog, when nothing is missing.
            requestPermissionSuccess(requestCode);
        } else {
            ActivityCompat.requestPermissions(this, missing.toArray(new String[0]), requestCode);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result array counts as failure.
        boolean granted = grantResults.length > 0;
        // A single denial makes the whole request fail.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                granted = false;
            }
        }
        if (granted) {
            requestPermissionSuccess(requestCode);
        } else {
            requestPermissionFailed(requestCode);
        }
    }

    /**
     * Empty hooks for subclasses to override; both receive the code passed to requestPermission.
     */
    public void requestPermissionSuccess(int requestCode) {
    }

    public void requestPermissionFailed(int requestCode) {
    }
}
