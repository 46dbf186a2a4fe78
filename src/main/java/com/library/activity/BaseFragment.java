package com.library.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

/**
 * Base of the tab fragments. onCreateView inflates getViewId() into mRootView, binds the ButterKnife
 * fields, sets mContext to the host activity, then calls firstInit and init. The helpers delegate to
 * the host BaseActivity.
 */
public abstract class BaseFragment extends Fragment {
    protected BaseActivity mContext;
    protected View mRootView;

    protected abstract int getViewId();

    protected abstract void firstInit(Bundle savedInstanceState);

    protected abstract void init(Bundle savedInstanceState);

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(getViewId(), container, false);
        ButterKnife.bind(this, mRootView);
        mContext = (BaseActivity) getActivity();
        firstInit(savedInstanceState);
        init(savedInstanceState);
        return mRootView;
    }

    public void showLoading() {
        mContext.showLoading();
    }

    public void dismissLoading() {
        mContext.dismissLoading();
    }

    public void showToast(String msg) {
        mContext.showToast(msg);
    }

    public void showToast(int stringResId) {
        mContext.showToast(stringResId);
    }

    public void showStatusMsg(int code, String msg, Class<?> loginActivityClass) {
        mContext.showStatusMsg(code, msg, loginActivityClass);
    }

    public void startActivity(Bundle extras, Class<?> activityClass) {
        mContext.startActivity(extras, activityClass);
    }

    /** Started through the host activity, which hands the result on to its fragments. */
    public void startForResult(Bundle extras, int requestCode, Class<?> activityClass) {
        mContext.startForResult(extras, requestCode, activityClass);
    }
}
