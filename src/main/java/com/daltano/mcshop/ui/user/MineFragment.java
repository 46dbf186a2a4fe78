/*
 * Shows the nickname and phone from the Hawk entry login_account, or a login button when nothing
 * is stored, and rebuilds that header on init and on every resume. Before handling a click,
 * onViewClicked checks AppApplaction.isLogin and sends a signed-out user to LoginActivity.
 * Otherwise each id opens its screen. The phone change first reads the stored mobile and passes it
 * to VerifyPhoneNumberActivity.
 */
package com.daltano.mcshop.ui.user;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.daltano.mcshop.R;
import com.daltano.mcshop.base.AppApplaction;
import com.daltano.mcshop.ui.auths.LoginActivity;
import com.daltano.mcshop.ui.auths.dto.LoginDto;
import com.library.activity.BaseFragment;
import com.library.utils.StringUtil;
import com.orhanobut.hawk.Hawk;

/**
 * The "mine" tab: the user header (or a login button) and the entries of the user's screens.
 * Every entry needs a login.
 */
public class MineFragment extends BaseFragment {

    /**
     * Request code for ManagementAddressActivity.open.
     */
    private static final int REQUEST_ADDRESS = 20010;
    /**
     * The account type BindAccountActivity and VerifyPhoneNumberActivity use for a phone.
     */
    private static final int ACCOUNT_TYPE_PHONE = 4;

    @BindView(R.id.ll_user_info)
    LinearLayout mLlUserInfo;
    @BindView(R.id.tv_nick_name)
    TextView mTvNickName;
    @BindView(R.id.tv_mobile)
    TextView mTvMobile;
    @BindView(R.id.btn_login)
    Button mBtnLogin;

    public MineFragment() {
    }

    @Override
    protected int getViewId() {
        return R.layout.fragment_mine;
    }

    /**
     * Nothing is prepared once; the header is rebuilt in init and onResume instead.
     */
    @Override
    protected void firstInit(Bundle savedInstanceState) {
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        refreshHeader();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The login may have changed in another screen.
        refreshHeader();
    }

    private void refreshHeader() {
        LoginDto dto = Hawk.get("login_account");
        // No stored login hides the user block and shows the login button instead.
        if (dto == null) {
            mLlUserInfo.setVisibility(View.GONE);
            mBtnLogin.setVisibility(View.VISIBLE);
            return;
        }
        mLlUserInfo.setVisibility(View.VISIBLE);
        mBtnLogin.setVisibility(View.GONE);
        mTvNickName.setText(dto.nickName);
        // An empty mobile shows the not-bound text; otherwise phone4Unknown formats the number for
        // display.
        if (StringUtil.isEmpty(dto.mobile)) {
            mTvMobile.setText(R.string.account_phone_not_bound);
        } else {
            mTvMobile.setText(StringUtil.phone4Unknown(dto.mobile));
        }
    }

    @OnClick({R.id.btn_login, R.id.tv_collection, R.id.tv_address, R.id.tv_message_center,
            R.id.tv_bind_phone, R.id.tv_change_phone})
    public void onViewClicked(View view) {
        // The login button also goes through this check. When isLogin is false it opens
        // LoginActivity; when true its id matches no case below, so the tap does nothing.
        if (!AppApplaction.isLogin()) {
            startActivity(null, LoginActivity.class);
            return;
        }
        switch (view.getId()) {
            case R.id.tv_collection:
                MineCollectionActivity.openActivity(mContext, null);
                break;
            case R.id.tv_address:
                // REQUEST_ADDRESS is passed as the request code for the address screen.
                ManagementAddressActivity.open(mContext, REQUEST_ADDRESS);
                break;
            case R.id.tv_message_center:
                Bundle bundle = new Bundle();
                bundle.putInt("count", 0);
                startActivity(bundle, MessageCenterActivity.class);
                break;
            case R.id.tv_bind_phone:
                BindAccountActivity.open(mContext, ACCOUNT_TYPE_PHONE);
                break;
            case R.id.tv_change_phone:
                // Reads the stored login again rather than the header text, so the latest stored
                // mobile is used.
                LoginDto dto = Hawk.get("login_account");
                // Changing the phone starts from the bound one.
                if (StringUtil.isEmpty(dto.mobile)) {
                    showToast(R.string.account_phone_not_bound);
                    return;
                }
                // The verify screen checks the current phone; BindNewPhoneActivity then receives
                // the checked code as the old code.
                VerifyPhoneNumberActivity.open(mContext, dto.mobile, ACCOUNT_TYPE_PHONE, false);
                break;
        }
    }
}
