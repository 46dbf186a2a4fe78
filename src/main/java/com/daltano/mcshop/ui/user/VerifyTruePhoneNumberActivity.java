/*
 * Confirms the phone number passed in the bundle with a verification code, then submits the
 * collected name, ID card number, phone, code and the two ID image values to the authentication
 * endpoint. It reuses the phone verification layout. Before requesting a code, the phone is
 * checked with CheckUtil; the code view starts its countdown on success, and typing updates the
 * next button style. On a successful submission a success toast is shown and finishResult is
 * called.
 */
package com.daltano.mcshop.ui.user;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.library.activity.BaseActivity;
import com.library.dto.EmptyDto;
import com.library.http.CallBack;
import com.library.utils.CheckUtil;
import com.library.utils.StringUtil;
import com.library.widget.BGButton;
import com.library.widget.CodeView;
import com.daltano.mcshop.R;
import com.daltano.mcshop.api.Api;
import com.daltano.mcshop.ui.auths.LoginActivity;

public class VerifyTruePhoneNumberActivity extends BaseActivity {
    @BindView(R.id.cv_code)
    CodeView mCvCode;
    @BindView(R.id.et_verification_code)
    EditText mEtVerificationCode;
    @BindView(R.id.btn_next)
    BGButton mBtnNext;
    /**
     * All five values come from the bundle, default to empty strings and are sent unchanged to
     * authentication.
     */
    private String name;
    private String idcard;
    private String phone;
    private String idfront;
    private String idbaken;

    @Override
    protected void onGetBundle(Bundle bundle) {
        name = bundle.getString("name", "");
        idcard = bundle.getString("idcard", "");
        phone = bundle.getString("phone", "");
        idfront = bundle.getString("idfront", "");
        idbaken = bundle.getString("idbaken", "");
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_verify_phone_number;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle(getString(R.string.verify_phone_number));
        // Only the phone is displayed; the other values are held for the final request.
        mTvPhoneNumber.setText(StringUtil.phone4Unknown(phone));
        mBtnNext.setUnClickStyle(false);
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                checkEnterStatus(false);
            }
        };
        mEtVerificationCode.addTextChangedListener(textWatcher);

    }


    @OnClick({R.id.cv_code, R.id.btn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cv_code:
                // An invalid phone stops here with a toast, so no code request is made.
                if (!CheckUtil.checkPhone(phone)) {
                    showToast(getString(R.string.please_enter_the_correct_phone));
                    return;
                }
                sencPhoneCode(phone);
                break;
            case R.id.btn_next:
                if (checkEnterStatus(true)) {
                    doAuthentication();
                }
                break;
        }
    }

    private void sencPhoneCode(String phoneNumber) {
        // Passes 4 to the same getCode endpoint that VerifyPhoneNumberActivity calls with 2.
        Api.AUTH_API.getCode(phoneNumber, 4)
                .enqueue(new CallBack<EmptyDto>() {
                    @Override
                    public void success(EmptyDto dto) {
                        mCvCode.start();

                    }

                    @Override
                    public void fail(int errorCode, String errorMsg) {
                        // A failed code request only shows the message, unlike a failed
                        // submission, which goes through showStatusMsg.
                        showToast(errorMsg);

                    }
                });
    }


    /**
     * Returns whether the code field has text and sets the next button style to match; called on
     * each edit and on click.
     */
    private boolean checkEnterStatus(boolean showEmptyTip) {
        if (StringUtil.isEmpty(mEtVerificationCode.getText().toString())) {
            if (showEmptyTip) {
                showToast(getString(R.string.please_enter_verification_code));
            }
            mBtnNext.setUnClickStyle(false);
            return false;
        } else {
            mBtnNext.setUnClickStyle(true);
            return true;
        }
    }

    @BindView(R.id.tv_phone_number)
    TextView mTvPhoneNumber;

    private void doAuthentication() {
        String code = mEtVerificationCode.getText().toString();
        if (StringUtil.isEmpty(code)) {
            showToast(getString(R.string.please_enter_verification_code));
            return;
        }
        // The phone sent here is the bundle value, the same number the code was requested for.
        Api.USER_API.authentication(name, idcard, phone, code, idfront, idbaken)
                .enqueue(new CallBack<EmptyDto>() {

                    @Override
                    public void success(EmptyDto dto) {
                        showToast(R.string.verify_sccuss);
                        // Reached only when the submission succeeds.
                        finishResult();

                    }

                    @Override
                    public void fail(int errorCode, String errorMsg) {
                        showStatusMsg(errorCode, errorMsg, LoginActivity.class);

                    }
                });
    }
}
