/*
 * Binds a phone number or an e-mail address to the current account after it is confirmed with a
 * verification code. open puts the account type into the bundle, and onGetBundle reads it back,
 * falling back to 4 when it is absent. init sets the input keyboard to match that type. The code
 * view requests a code over SMS or e-mail, and the complete button sends the account value and
 * code to bindUser. On success the cached "login_account" record in Hawk is updated so it shows
 * the newly bound value.
 */
package com.daltano.mcshop.ui.user;

import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;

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
import com.daltano.mcshop.ui.auths.dto.LoginDto;
import com.orhanobut.hawk.Hawk;

public class BindAccountActivity extends BaseActivity {

	@BindView(R.id.et_account)
	EditText           mEtAccount;
	@BindView(R.id.cv_code)
	CodeView           mCvCode;
	@BindView(R.id.et_verification_code)
	EditText           mEtVerificationCode;
	@BindView(R.id.btn_complete)
	BGButton mBtnComplete;

	private static final String EXTRA_KEY_ACCOUNT = "acountType";
    // 4 is the phone account type; other values bind by email
    private Integer accountType;


    public static void open(BaseActivity activity, Integer accountType) {
        Bundle bundle = new Bundle();
        bundle.putInt(EXTRA_KEY_ACCOUNT, accountType);
        activity.startActivity(bundle, BindAccountActivity.class);
    }
    
    @Override
    protected void onGetBundle(Bundle bundle) {
        // A missing extra means the phone type, so the screen shows the phone keyboard and sends
        // SMS codes.
        accountType = bundle.getInt(EXTRA_KEY_ACCOUNT, 4);
    }
    
    @Override
    protected int getViewId() {
        return R.layout.activity_bind_account;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle(getString(R.string.bind_account));
        // Type 4 gets the phone keypad; any other type gets a text keyboard for e-mail input.
        if (accountType == 4) {
            mEtAccount.setInputType(InputType.TYPE_CLASS_PHONE);
        } else {
            mEtAccount.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        }
        mTvRight.setText(R.string.next);
        // The right-hand action gets its text but stays hidden, so the complete button is the only
        // way to submit.
        mTvRight.setVisibility( View.GONE);
    }


    @OnClick({R.id.cv_code, R.id.btn_complete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cv_code:
                // For the phone type a code is requested only after the number passes the format
                // check; any other type gets its code by e-mail.
                if (accountType == 4) {
                    String phone = mEtAccount.getText().toString();
                    if (!CheckUtil.checkPhone(phone)) {
                        showToast(getString(R.string.please_enter_the_correct_phone_number));
                        return;
                    }
                    sencPhoneCode(phone);
                } else {
                    sencEmailCode(mEtAccount.getText().toString());
                }
                break;
            case R.id.btn_complete:
                // Exactly one of phone and email is filled, chosen by type, and the other is sent
                // to bindUser as null.
                String phone = null;
                String email = null;
                if (accountType == 4) {
                    phone = mEtAccount.getText().toString();
                } else {
                    email = mEtAccount.getText().toString();
                }
                String code = mEtVerificationCode.getText().toString();
                if (StringUtil.isEmpty(code)) {
                    showToast(getString(R.string.please_enter_verification_code));
                    return;
                }
                // An empty account field ends the action with no message.
                if (StringUtil.isEmpty(phone) && StringUtil.isEmpty(email)){
                    return;
                }
                bindAccount(phone, email, code);
                break;
        }
    }


    private void sencPhoneCode(String phone) {
        Api.AUTH_API.getCode(phone, 1).enqueue(new CallBack<EmptyDto>() {
            @Override
            public void success(EmptyDto data) {
                // mCvCode.start is called only after the server accepts the request, not when the
                // user taps.
                mCvCode.start();
            }

            @Override
            public void fail(int code, String msg) {
                // Phone-code failures go to showStatusMsg with LoginActivity, unlike e-mail-code
                // failures, which only show the message.
                showStatusMsg(code, msg, LoginActivity.class);
            }
        });
    }


    private void sencEmailCode(String email) {
        Api.AUTH_API.getCodeEmail(email, 1).enqueue(new CallBack<EmptyDto>() {
            @Override
            public void success(EmptyDto data) {
                mCvCode.start();
            }

            @Override
            public void fail(int code, String msg) {
                showToast(msg);
            }
        });
    }

    private void bindAccount(String phone, String email, String code) {
        showLoading();
        // The three trailing nulls are arguments that binding does not use.
        Api.USER_API.bindUser(accountType, phone, email, code, null, null, null).enqueue(new CallBack<EmptyDto>() {
            @Override
            public void success(EmptyDto data) {
                dismissLoading();
                showToast(getString(R.string.bind_phone_success));
                // Reads the cached login record, changes only the field that matches the type, and
                // writes it back under the same key.
                LoginDto dto = Hawk.get("login_account");
                if (accountType == 4) {
                    dto.mobile = phone;
                } else {
                    dto.email = email;
                }
                Hawk.put("login_account", dto);
                // The screen closes only after a successful bind; on failure it stays open.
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
