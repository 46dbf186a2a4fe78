/*
 * Connects VerifyTruePhoneNumberActivity's four annotated views to its layout and routes clicks on
 * the code view and the next button to onViewClicked. The single-argument constructor binds
 * against the activity's decor view, while the two-argument one looks up each view by id and fails
 * if a required view is missing. unbind clears the fields and both listeners and can succeed only
 * once.
 */
package com.daltano.mcshop.ui.user;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.library.widget.BGButton;
import com.library.widget.CodeView;
import com.daltano.mcshop.R;

public class VerifyTruePhoneNumberActivity_ViewBinding implements Unbinder {
  private VerifyTruePhoneNumberActivity target;

  /**
   * Kept so unbind can detach the click listener without going through the target's field.
   */
  private View cvCodeView;

  private View btnNextView;

  @UiThread
  public VerifyTruePhoneNumberActivity_ViewBinding(VerifyTruePhoneNumberActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VerifyTruePhoneNumberActivity_ViewBinding(final VerifyTruePhoneNumberActivity target,
      View source) {
    this.target = target;

    View view;
    // Fails when the id is absent or the view has another type, and names the field in the error
    // message.
    target.mTvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'mTvPhoneNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cv_code, "field 'mCvCode' and method 'onViewClicked'");
    target.mCvCode = Utils.castView(view, R.id.cv_code, "field 'mCvCode'", CodeView.class);
    cvCodeView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before forwarding to onViewClicked,
    // which branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtVerificationCode = Utils.findRequiredViewAsType(source, R.id.et_verification_code, "field 'mEtVerificationCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'mBtnNext' and method 'onViewClicked'");
    target.mBtnNext = Utils.castView(view, R.id.btn_next, "field 'mBtnNext'", BGButton.class);
    btnNextView = view;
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
    VerifyTruePhoneNumberActivity target = this.target;
    // A second call throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvPhoneNumber = null;
    target.mCvCode = null;
    target.mEtVerificationCode = null;
    target.mBtnNext = null;

    // Removing the listeners stops the views from holding a reference back to the activity.
    cvCodeView.setOnClickListener(null);
    cvCodeView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
