/*
 * Binds CouponDialog's two view fields: the constructor finds btn_finish and rv_main under the
 * window's decor view or a given root, failing if either is missing or of the wrong type, and
 * unbind nulls them again.
 */
package com.daltano.mcshop.ui.home;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.library.widget.BGButton;
import com.daltano.mcshop.R;

public class CouponDialog_ViewBinding implements Unbinder {
  private CouponDialog target;

  @UiThread
  public CouponDialog_ViewBinding(CouponDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CouponDialog_ViewBinding(CouponDialog target, View source) {
    this.target = target;

    target.btnFinish = Utils.findRequiredViewAsType(source, R.id.btn_finish, "field 'btnFinish'", BGButton.class);
    target.rvMain = Utils.findRequiredViewAsType(source, R.id.rv_main, "field 'rvMain'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponDialog target = this.target;
    // Clearing target on the first call makes any second unbind throw here instead of silently
    // nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnFinish = null;
    target.rvMain = null;
  }
}
