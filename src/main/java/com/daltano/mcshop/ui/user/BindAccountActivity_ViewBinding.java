/*
 * Connects BindAccountActivity's account field, code view, code input and complete button to views
 * found by id. The code view and the complete button send their clicks to onViewClicked through
 * debouncing listeners. unbind clears the fields and listeners, and a second call throws.
 */
package com.daltano.mcshop.ui.user;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.library.widget.BGButton;
import com.library.widget.CodeView;
import com.daltano.mcshop.R;

public class BindAccountActivity_ViewBinding implements Unbinder {
  private BindAccountActivity target;

  private View view2131296483;

  private View view2131296400;

  @UiThread
  public BindAccountActivity_ViewBinding(BindAccountActivity target) {
    // With no root view given, the lookups search the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindAccountActivity_ViewBinding(final BindAccountActivity target, View source) {
    this.target = target;

    View view;
    target.mEtAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'mEtAccount'", EditText.class);
    // The code view is both a bound field and a click target, so it is found once, cast, and kept
    // for unbind.
    view = Utils.findRequiredView(source, R.id.cv_code, "field 'mCvCode' and method 'onViewClicked'");
    target.mCvCode = Utils.castView(view, R.id.cv_code, "field 'mCvCode'", CodeView.class);
    view2131296483 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The code input has no click handler and is only assigned.
    target.mEtVerificationCode = Utils.findRequiredViewAsType(source, R.id.et_verification_code, "field 'mEtVerificationCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_complete, "field 'mBtnComplete' and method 'onViewClicked'");
    target.mBtnComplete = Utils.castView(view, R.id.btn_complete, "field 'mBtnComplete'", BGButton.class);
    view2131296400 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BindAccountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated unbind fails at the null check.
    this.target = null;

    target.mEtAccount = null;
    target.mCvCode = null;
    target.mEtVerificationCode = null;
    target.mBtnComplete = null;

    // Removing both listeners stops the views from holding the activity after unbinding.
    view2131296483.setOnClickListener(null);
    view2131296483 = null;
    view2131296400.setOnClickListener(null);
    view2131296400 = null;
  }
}
