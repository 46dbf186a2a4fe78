/*
 * Connects AddOrEditAddressActivity's annotated fields to views found by id under a root view. It
 * sends clicks on btn_del and ll_address to the activity's onViewClicked through debouncing
 * listeners. unbind releases the activity, its fields and both listeners, and it may be called
 * only once.
 */
package com.daltano.mcshop.ui.user;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltano.mcshop.R;

/**
 * Holds the activity and both clickable views so unbind can detach their listeners later.
 */
public class AddOrEditAddressActivity_ViewBinding implements Unbinder {
  private AddOrEditAddressActivity target;

  private View view2131296405;

  private View view2131296707;

  @UiThread
  public AddOrEditAddressActivity_ViewBinding(AddOrEditAddressActivity target) {
    // With no root view given, all lookups search the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddOrEditAddressActivity_ViewBinding(final AddOrEditAddressActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails at once if the id is missing or has the wrong type, rather than
    // leaving a null field.
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    target.mEtContact = Utils.findRequiredViewAsType(source, R.id.et_contact, "field 'mEtContact'", EditText.class);
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
    target.mEtContactNumber = Utils.findRequiredViewAsType(source, R.id.et_contact_number, "field 'mEtContactNumber'", EditText.class);
    // btn_del is stored in a field and also gets a click handler, so it is looked up once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.btn_del, "field 'mBtnDel' and method 'onViewClicked'");
    target.mBtnDel = Utils.castView(view, R.id.btn_del, "field 'mBtnDel'", Button.class);
    view2131296405 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toggleButton = Utils.findRequiredViewAsType(source, R.id.swh_status, "field 'toggleButton'", ToggleButton.class);
    // ll_address has no matching field, so it is kept only to receive clicks.
    view = Utils.findRequiredView(source, R.id.ll_address, "method 'onViewClicked'");
    view2131296707 = view;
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
    AddOrEditAddressActivity target = this.target;
    // A second unbind throws because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvAddress = null;
    target.mEtContact = null;
    target.mEtContent = null;
    target.mEtContactNumber = null;
    target.mBtnDel = null;
    target.toggleButton = null;

    // Removing the listeners breaks the link from the views back to the activity.
    view2131296405.setOnClickListener(null);
    view2131296405 = null;
    view2131296707.setOnClickListener(null);
    view2131296707 = null;
  }
}
