/*
 * Logs a user in with an account and password, checking that neither is empty before calling the
 * login endpoint. On success it saves the returned LoginDto in Hawk under login_account, the key
 * that AppApplaction.isLogin checks, and closes the screen. On failure it shows the server message
 * as a toast and leaves the form open.
 */
package com.daltano.mcshop.ui.auths;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.daltano.mcshop.R;
import com.daltano.mcshop.api.Api;
import com.daltano.mcshop.ui.auths.dto.LoginDto;
import com.library.activity.BaseActivity;
import com.library.http.CallBack;
import com.library.utils.StringUtil;
import com.orhanobut.hawk.Hawk;

/**
 * Logs in with account and password, stores the login account and returns.
 */
public class LoginActivity extends BaseActivity {

    @BindView(R.id.et_account)
    EditText mEtAccount;
    @BindView(R.id.et_password)
    EditText mEtPassword;
    @BindView(R.id.btn_login)
    Button mBtnLogin;

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected int getViewId() {
        return R.layout.activity_login;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle(getString(R.string.account_login_title));
    }

    @OnClick(R.id.btn_login)
    public void onViewClicked(View view) {
        // The account is trimmed but the password is not, so spaces count as part of the password.
        String account = mEtAccount.getText().toString().trim();
        String password = mEtPassword.getText().toString();
        // An account made only of spaces is empty after trimming and stops here.
        if (StringUtil.isEmpty(account)) {
            showToast(getString(R.string.account_please_enter_account));
            return;
        }
        if (StringUtil.isEmpty(password)) {
            showToast(getString(R.string.account_please_enter_password));
            return;
        }
        showLoading();
        // The loading dialog is dismissed first on both the success and the failure path.
        Api.AUTH_API.login(account, password).enqueue(new CallBack<LoginDto>() {
            @Override
            public void success(LoginDto dto) {
                dismissLoading();
                Hawk.put("login_account", dto);
                showToast(getString(R.string.account_login_success));
                finish();
            }

            @Override
            public void fail(int code, String msg) {
                dismissLoading();
                showToast(msg);
            }
        });
    }
}
