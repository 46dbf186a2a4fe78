/*
 * Assigns ManagementAddressActivity's three annotated fields and its add-icon click handler from
 * views found under a root view, and undoes both in unbind. The one-argument constructor uses the
 * activity window's decor view as that root. Each lookup is required, so a layout missing any of
 * these ids fails while binding rather than later.
 */
package com.daltano.mcshop.ui.user;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.library.widget.TipLayout;
import com.daltano.mcshop.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ManagementAddressActivity_ViewBinding implements Unbinder {
    private ManagementAddressActivity target;

    /**
     * Kept only so unbind can detach the click listener from the add icon.
     */
    private View view7f090126;

    @UiThread
    public ManagementAddressActivity_ViewBinding(ManagementAddressActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ManagementAddressActivity_ViewBinding(final ManagementAddressActivity target, View source) {
        this.target = target;

        View view;
        target.mTipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'mTipLayout'", TipLayout.class);
        target.mRvMain = Utils.findRequiredViewAsType(source, R.id.rv_main, "field 'mRvMain'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_right, "method 'onViewClicked'");
        view7f090126 = view;
        // DebouncingOnClickListener ignores taps that arrive before the previous one has settled,
        // so a quick double tap opens the address form once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ManagementAddressActivity target = this.target;
        // unbind can run only once; a second call throws because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTipLayout = null;
        target.mRvMain = null;
        target.mRefreshLayout = null;

        view7f090126.setOnClickListener(null);
        view7f090126 = null;
    }
}
