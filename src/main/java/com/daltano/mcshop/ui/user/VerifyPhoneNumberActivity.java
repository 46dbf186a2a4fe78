/*
 * Checks a verification code sent to the user's current phone or email before moving on to
 * BindNewPhoneActivity. open packs account, accountType and showInvitCode into a bundle, and
 * onGetBundle reads them back; accountType 4 selects the phone path (phone code request, mobile
 * field) and any other value selects email. Typing in the code field updates the next button style
 * through checkEnterStatus. The code view requests a code and starts its countdown on success, and
 * the next button sends msgCheck with the cached login account's mobile or email, then passes
 * those values and the code onward.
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
import com.library.utils.StringUtil;
import com.library.widget.BGButton;
import com.library.widget.CodeView;
import com.daltano.mcshop.R;
import com.daltano.mcshop.api.Api;
import com.daltano.mcshop.ui.auths.LoginActivity;
import com.daltano.mcshop.ui.auths.dto.LoginDto;
import com.orhanobut.hawk.Hawk;

public class VerifyPhoneNumberActivity extends BaseActivity {
    /**
     * Bundle key shared by open and onGetBundle, so both must use this constant.
     */
    private static final String EXTAR_KEY_ACCOUNT = "account";
    @BindView(R.id.cv_code)
    CodeView mCvCode;
    @BindView(R.id.et_verification_code)
    EditText mEtVerificationCode;
    @BindView(R.id.btn_next)
    BGButton mBtnNext;
    @BindView(R.id.acount_label)
    TextView acountLabel;

    /**
     * 4 means phone in every branch here; it defaults to 4 when the extra is missing, so a bare
     * launch takes the phone path.
     */
    private Integer accountType; 
    private String account;
    private Boolean showInvitCode; 

    /**
     * accountType is unboxed by putInt, so callers must pass a non-null value or the call throws
     * before the screen starts.
     */
    public static void open(BaseActivity context, 
                            String account,
                            Integer accountType, 

                            boolean showInvitCode) {
        Bundle bundle = new Bundle();
        bundle.putString(EXTAR_KEY_ACCOUNT, account);
        bundle.putInt("accountType", accountType);
        bundle.putBoolean("showInvitCode", showInvitCode);
        context.startActivity(bundle, VerifyPhoneNumberActivity.class);
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        account = bundle.getString(EXTAR_KEY_ACCOUNT, "");
        accountType = bundle.getInt("accountType", 4);
        showInvitCode = bundle.getBoolean("showInvitCode", false);
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_verify_phone_number;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Only the phone path sets a title and label here; for email the layout's own texts stay.
        if (accountType == 4 ) {
            setTitle(getString(R.string.verify_phone_number));
            acountLabel.setText(R.string.phone);
        }
        // The account is shown as formatted by StringUtil.phone4Unknown on both the phone and the
        // email path.
        mTvPhoneNumber.setText(StringUtil.phone4Unknown(account));
        // Starts in the same style checkEnterStatus sets for an empty code field.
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
                // false suppresses the toast, so typing only updates the button style.
                checkEnterStatus(false);
            }
        };
        mEtVerificationCode.addTextChangedListener(textWatcher);

    }


    @OnClick({R.id.cv_code, R.id.btn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cv_code:
                // The code goes to the same account the screen shows, and the value 2 is passed to
                // both request endpoints.
                if (accountType == 4) {
                    sencPhoneCode(account);
                } else {
                    sencEmailCode(account);
                }
                break;
            case R.id.btn_next:
                // The same check runs on click with the toast enabled, and doCheckOld runs only
                // when the field has text.
                if (checkEnterStatus(true)) {
                    doCheckOld();
                }
                break;
        }
    }

    private void sencPhoneCode(String phone) {
        Api.AUTH_API.getCode(phone, 2)
                .enqueue(new CallBack<EmptyDto>() {
                    @Override
                    public void success(EmptyDto dto) {
                        // The countdown starts only after the server accepts the request, so a
                        // failed request does not start it.
                        mCvCode.start();
                    }

                    @Override
                    public void fail(int errorCode, String errorMsg) {
                        showStatusMsg(errorCode, errorMsg, LoginActivity.class);

                    }
                });
    }

    private void sencEmailCode(String email) {
        Api.AUTH_API.getCodeEmail(email, 2)
                .enqueue(new CallBack<EmptyDto>() {
                    @Override
                    public void success(EmptyDto dto) {
                        mCvCode.start();
                    }

                    @Override
                    public void fail(int errorCode, String errorMsg) {
                        showStatusMsg(errorCode, errorMsg, LoginActivity.class);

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

    private void doCheckOld() {
        String code = mEtVerificationCode.getText().toString();
        if (StringUtil.isEmpty(code)) {
            showToast(getString(R.string.please_enter_verification_code));
            return;
        }
        // Reads the cached login account stored under login_account; only its mobile or its email
        // is used, chosen by accountType, and the other stays null in the request.
        LoginDto dto = Hawk.get("login_account");
        String email = null;
        String mobile = null;
        if (accountType == 4) {
            mobile = dto.mobile;
        } else {
            email = dto.email;
        }
        // The anonymous callback can capture only effectively final locals, hence these copies.
        String finalEmail = email;
        String finalMobile = mobile;
        Api.AUTH_API.msgCheck(mobile, email, code)
                .enqueue(new CallBack<EmptyDto>() {

                    @Override
                    public void success(EmptyDto result) {
                        // BindNewPhoneActivity receives the checked contact, the code and
                        // accountType; the contact key for the other path is stored as null.
                        Bundle bundle = new Bundle();
                        bundle.putString("email", finalEmail);
                        bundle.putString("mobile", finalMobile);
                        bundle.putString("code", code);
                        bundle.putInt("accountType", accountType);
                        startActivity(bundle, BindNewPhoneActivity.class);
                    }

                    @Override
                    public void fail(int errorCode, String errorMsg) {
                        showStatusMsg(errorCode, errorMsg, LoginActivity.class);
                    }
                });
    }
}
