/*
 * Collects a new phone number and its verification code, then sends them to USER_API.bindUser
 * together with the old mobile, email and code taken from the bundle. The code button requests a
 * code only for a number that passes CheckUtil.checkPhone, and starts the countdown view once the
 * request succeeds. The complete button checks both the number and a non-empty code before
 * binding. On success the Hawk entry login_account gets the new mobile and the screen closes;
 * failures go to showStatusMsg together with LoginActivity.
 */
package com.daltano.mcshop.ui.user;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.daltano.mcshop.R;
import com.daltano.mcshop.api.Api;
import com.daltano.mcshop.ui.auths.LoginActivity;
import com.daltano.mcshop.ui.auths.dto.LoginDto;
import com.library.activity.BaseActivity;
import com.library.dto.EmptyDto;
import com.library.http.CallBack;
import com.library.utils.CheckUtil;
import com.library.utils.StringUtil;
import com.library.widget.BGButton;
import com.library.widget.CodeView;
import com.orhanobut.hawk.Hawk;

/**
 * Second step of changing the phone: the old account and its checked code come from
 * VerifyPhoneNumberActivity; the new phone is bound with its own code.
 */
public class BindNewPhoneActivity extends BaseActivity {

    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.cv_code)
    CodeView mCvCode;
    @BindView(R.id.et_verification_code)
    EditText mEtVerificationCode;
    @BindView(R.id.btn_complete)
    BGButton mBtnComplete;

    private String oldEmail;
    private String oldMobile;
    private String oldCode;
    /**
     * Filled from getInt with a default of 4, so it holds a value even when the caller sent no
     * accountType.
     */
    private Integer accountType;

    @Override
    protected void onGetBundle(Bundle bundle) {
        // getString yields null for a missing key; these values are passed on to bindUser
        // unchanged.
        oldEmail = bundle.getString("email");
        oldMobile = bundle.getString("mobile");
        oldCode = bundle.getString("code");
        accountType = bundle.getInt("accountType", 4);
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_bind_new_phone;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle(getString(R.string.account_bind_new_phone));
    }

    @OnClick({R.id.cv_code, R.id.btn_complete})
    public void onViewClicked(View view) {
        // Read once before the switch because both buttons need the trimmed number.
        String newPhone = mEtPhone.getText().toString().trim();
        switch (view.getId()) {
            case R.id.cv_code:
                if (!CheckUtil.checkPhone(newPhone)) {
                    showToast(getString(R.string.please_enter_the_correct_phone_number));
                    return;
                }
                sendPhoneCode(newPhone);
                break;
            case R.id.btn_complete:
                if (!CheckUtil.checkPhone(newPhone)) {
                    showToast(getString(R.string.please_enter_the_correct_phone_number));
                    return;
                }
                String newCode = mEtVerificationCode.getText().toString().trim();
                if (StringUtil.isEmpty(newCode)) {
                    showToast(getString(R.string.please_enter_verification_code));
                    return;
                }
                bindNewPhone(newPhone, newCode);
                break;
        }
    }

    private void sendPhoneCode(String phone) {
        Api.AUTH_API.getCode(phone, 1).enqueue(new CallBack<EmptyDto>() {
            @Override
            public void success(EmptyDto data) {
                // The countdown starts only after the server accepts the request, so a failed send
                // does not start it.
                mCvCode.start();
            }

            @Override
            public void fail(int code, String msg) {
                showStatusMsg(code, msg, LoginActivity.class);
            }
        });
    }

    private void bindNewPhone(final String newPhone, String newCode) {
        // Both callbacks call dismissLoading, so the indicator is cleared whether the request
        // succeeds or fails.
        showLoading();
        Api.USER_API.bindUser(accountType, newPhone, null, newCode, oldMobile, oldEmail, oldCode)
                .enqueue(new CallBack<EmptyDto>() {
                    @Override
                    public void success(EmptyDto data) {
                        dismissLoading();
                        showToast(getString(R.string.bind_phone_success));
                        // The stored login shows the new phone from now on.
                        LoginDto dto = Hawk.get("login_account");
                        dto.mobile = newPhone;
                        // The object must be written back under the same key for the change to be
                        // stored. MineFragment reads this key in onResume, so its header shows the
                        // new number on return.
                        Hawk.put("login_account", dto);
                        finish();
                    }

                    @Override
                    public void fail(int code, String msg) {
                        dismissLoading();
                        showStatusMsg(code, msg, LoginActivity.class);
                    }
                });
    }
}
