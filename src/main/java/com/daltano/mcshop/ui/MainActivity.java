/*
 * Hosts the four-tab main screen, where each tab's radio button switches fragments in the fl_main
 * container through replaceFragment. replaceFragment adds each fragment once under its class name,
 * then shows it and hides the rest. On init, the activity selects home, checks for an update at
 * most once per 24 hours, and asks for location permission. A granted permission leads to a GPS
 * check, an optional trip to the location settings screen, and a one-shot location fix handed to
 * HomeFragment. Activity and permission results are forwarded to the child fragments. Back exits
 * only on a second press within one second from home.
 */
package com.daltano.mcshop.ui;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.library.activity.BaseActivity;
import com.library.dialog.HintDialog;
import com.library.http.CallBack;
import com.library.utils.CheckUtil;
import com.library.utils.GpsUtil;
import com.daltano.mcshop.R;
import com.daltano.mcshop.api.Api;
import com.daltano.mcshop.base.AppApplaction;
import com.daltano.mcshop.ui.auths.LoginActivity;
import com.daltano.mcshop.ui.cart.ShopCartFragment;
import com.daltano.mcshop.ui.category.HotGoodsFragment;
import com.daltano.mcshop.ui.home.HomeFragment;
import com.daltano.mcshop.ui.setting.dto.UpdateDto;
import com.daltano.mcshop.ui.user.MineFragment;
import com.daltano.mcshop.utils.GDLocationUtil;
import com.daltano.mcshop.utils.SystemUtil;
import com.orhanobut.hawk.Hawk;

import java.util.List;

public class MainActivity extends BaseActivity {
    /**
     * These four fields are set by MainActivity_ViewBinding, which also sends their clicks to
     * onViewClicked; mRbCategory alone is public.
     */
    @BindView(R.id.rb_home)
    RadioButton mRbHome;
    @BindView(R.id.rb_category)
    public RadioButton mRbCategory;
    @BindView(R.id.rb_cart)
    RadioButton mRbCart;
    @BindView(R.id.rb_mine)
    RadioButton mRbMine;
    /**
     * Tag of the fragment last passed to replaceFragment, which is its class name. It is empty
     * before the first switch, and onBackPressed compares it with HomeFragment's name.
     */
    private String mResumeFragmentName = "";
    /**
     * Set by replaceFragment when the home fragment is created or found by its tag; the location
     * results are delivered to it.
     */
    private HomeFragment mHomeFragment;

    /**
     * Fallback coordinates handed to HomeFragment when permission is denied or a fix fails; a
     * successful fix overwrites both.
     */
    private double mLongitude = 113.27;
    private double mLatitude = 23.13;
    /**
     * Marks the return from the system location settings screen in onActivityResult.
     */
    private static final int GPS_REQUEST_CODE = 1010;
    /**
     * Tab index read from a new intent's extras: 3 selects the cart, and any other value or
     * missing extras leave the tab unchanged.
     */
    private int index = 1;

    @Override
    protected int getViewId() {
        return R.layout.activity_main;
    }

    @Override
    protected boolean isUseBaseTitleBar() {
        return false;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        Drawable drawableHome = getResources().getDrawable(R.drawable.selector_main_table_home);
        Drawable drawableCategory = getResources().getDrawable(R.drawable.selector_main_table_category);
        Drawable drawableCart = getResources().getDrawable(R.drawable.selector_main_table_shop_cart);
        Drawable drawableMine = getResources().getDrawable(R.drawable.selector_main_table_mine);

        // setCompoundDrawables draws a drawable only within bounds already set on it, so each icon
        // gets a size-by-size square from the px60dp dimension.
        int size = getResources().getDimensionPixelOffset(R.dimen.px60dp);

        drawableHome.setBounds(0, 0, size, size);
        drawableCategory.setBounds(0, 0, size, size);
        drawableCart.setBounds(0, 0, size, size);
        drawableMine.setBounds(0, 0, size, size);

        mRbHome.setCompoundDrawables(null, drawableHome, null, null);
        mRbCategory.setCompoundDrawables(null, drawableCategory, null, null);
        mRbCart.setCompoundDrawables(null, drawableCart, null, null);
        mRbMine.setCompoundDrawables(null, drawableMine, null, null);

        // performClick runs onViewClicked at once, which creates HomeFragment and sets
        // mHomeFragment before the permission request below can lead to setLocation calls.
        mRbHome.performClick();
        //每隔24小时进行检测更新
        Long lastCheckTime = Hawk.get("last_check_update", 0L);
        // 24 * 60 * 60 * 1000 is 86,400,000 ms, which fits in an int. The stored time defaults to
        // 0, so on a first launch the difference is the full epoch time and the check runs.
        // doCheckUp stores the time only on success, so a failed check is retried on the next
        // init.
        if ((System.currentTimeMillis() - lastCheckTime) > 24 * 60 * 60 * 1000) {
            doCheckUp();
        }
        // Request code 10002 is matched in requestPermissionSuccess and requestPermissionFailed.
        requestPermission(10002, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            Log.e("index", bundle.getInt("index") + "");
            // Only index 3 acts. setChecked does not fire the click listener, so the cart fragment
            // is switched in here directly, or the login screen opens when the user is not logged
            // in.
            index = bundle.getInt("index", 1);
            if (index == 3) {
                mRbCart.setChecked(true);
                if (AppApplaction.isLogin()) {
                    replaceFragment(ShopCartFragment.class.getName());
                } else {
                    startActivity(null, LoginActivity.class);
                }
            }
        } else {
            index = 1;
        }
    }

    public void toCategory(String category){
        // The category is stored in HotGoodsFragment's static field before the tab switch. A
        // fragment added by this click is not yet found by its tag, since the commit in
        // replaceFragment runs later, so refreshCategory reaches only a fragment attached earlier.
        HotGoodsFragment.curentCategory = category;
        findViewById(R.id.rb_category).performClick();
        HotGoodsFragment hotGoodsFragment = (HotGoodsFragment) getSupportFragmentManager().findFragmentByTag(HotGoodsFragment.class.getName());
        if (hotGoodsFragment != null) {
            hotGoodsFragment.refreshCategory();
        }

    }
    public void toHome(){
        findViewById(R.id.rb_home).performClick();
        replaceFragment(HomeFragment.class.getName());
    }


    @OnClick({R.id.rb_home, R.id.rb_category, R.id.rb_cart, R.id.rb_mine})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rb_home:
                replaceFragment(HomeFragment.class.getName());
                break;
            case R.id.rb_category:
                replaceFragment(HotGoodsFragment.class.getName());
                break;
            case R.id.rb_cart:
                // The cart needs a login; without one, the login screen opens, and the shown
                // fragment and mResumeFragmentName stay as they were.
                if (AppApplaction.isLogin()) {
                    replaceFragment(ShopCartFragment.class.getName());
                } else {
                    startActivity(null, LoginActivity.class);
                }
                break;
            case R.id.rb_mine:
                replaceFragment(MineFragment.class.getName());
                break;
        }


    }

    /**
     * Time of the last back press that showed the exit hint; 0 until then.
     */
    private long mLastTimePressed = 0;

    @Override
    public void onBackPressed() {
        if (HomeFragment.class.getName().equals(mResumeFragmentName)) {
            // Two presses under 1000 ms apart exit. A press at t shows the hint and one at t+600
            // ms finishes, but one at t+1500 ms shows the hint again and restarts the window.
            if (System.currentTimeMillis() - mLastTimePressed < 1000) {
                finishSimple();
            } else {
                mLastTimePressed = System.currentTimeMillis();
                showToast("再按一次退出" + getString(R.string.app_name));
            }
        } else {
            // From any other tab, back returns to home instead of leaving.
            mRbHome.performClick();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The location settings screen always answers RESULT_CANCELED, so any result restarts
        // location.
        if (requestCode == GPS_REQUEST_CODE) {
            startLocaltion();
        } else {
            // Forwards every result, cancelled ones too, so that requests started by child
            // fragments reach them.
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                fragment.onActivityResult(requestCode, resultCode, data);

            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Every attached fragment gets each result, whatever the request code, so each fragment
        // must ignore codes it did not request.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    public void replaceFragment(String resumeFragmentName) {
        mResumeFragmentName = resumeFragmentName;
        // Each fragment is added once with its class name as tag, so later switches find it here
        // and only toggle visibility.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(resumeFragmentName);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (fragment == null) {
            try {
                // Reflection needs a public no-argument constructor. If creation fails, the
                // exception is printed, nothing is added, and the loop below hides every attached
                // fragment.
                fragment = (Fragment) Class.forName(resumeFragmentName).newInstance();
                transaction.add(R.id.fl_main, fragment, resumeFragmentName);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Also a home fragment restored with the activity, which is found by its tag.
        if (fragment instanceof HomeFragment) {
            mHomeFragment = (HomeFragment) fragment;
        }
        // A fragment just added is absent from this list until the transaction runs. Added
        // fragments start visible, so it needs no show call.
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        for (int i = 0; i < fragments.size(); i++) {
            Fragment tempFragment = fragments.get(i);
            if (resumeFragmentName.equals(tempFragment.getTag())) {
                transaction.show(tempFragment);

            } else {
                transaction.hide(tempFragment);
            }
        }
        // commitAllowingStateLoss lets a switch run after the state is saved, as it may from
        // onNewIntent, without an exception. Such a switch is lost if the activity is recreated
        // from that saved state.
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void requestPermissionSuccess(int requestCode) {
        // For request 10002, location starts only when GPS is on. Otherwise the location settings
        // screen is opened, and any result for GPS_REQUEST_CODE restarts location.
        if (requestCode == 10002) {
            if (GpsUtil.isOPen(this)) {
                startLocaltion();
            } else {
                // The left button does nothing and leaves location unstarted; the right button
                // opens the system location settings.
                HintDialog dialog = new HintDialog(this, "", "为了获取更精准的服务，请开启定位服务");
                dialog.setCallback(new HintDialog.Callback() {
                    @Override
                    public void onClickLeftBtn() {
                    }

                    @Override
                    public void onClickRightBtn() {
                        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        startActivityForResult(intent, GPS_REQUEST_CODE);
                    }

                    @Override
                    public void onClickConfirm() {

                    }
                });
                dialog.show();
            }
        }
    }

    private void startLocaltion() {
        // Asks for a single fix. Error code 0 marks success; any other result sends a failed flag
        // with the fallback coordinates and an empty city.
        GDLocationUtil.getInstance().startOnceLocation(mContext, new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
                    mLongitude = aMapLocation.getLongitude();
                    mLatitude = aMapLocation.getLatitude();
                    // mHomeFragment is assigned when replaceFragment creates or finds the
                    // HomeFragment.
                    mHomeFragment.setLocation(true, mLongitude, mLatitude, aMapLocation.getCity());

                } else {
                    showToast("定位失败，请确定已授予定位权限");
                    mHomeFragment.setLocation(false, mLongitude, mLatitude, "");
                }
            }
        });
    }

    private void doCheckUp() {
        // The loading indicator is dismissed in both callbacks.
        showLoading();
        CallBack<UpdateDto> callBack = new CallBack<UpdateDto>() {
            @Override
            public void success(final UpdateDto response) {
                Hawk.put("last_check_update", System.currentTimeMillis());
                dismissLoading();
                int newVesion = response.versionCode;
                // A dialog appears only when the server's versionCode is higher than the installed
                // one; an equal or lower code shows nothing.
                if (newVesion > SystemUtil.getVesion(mContext)) {
                    HintDialog dialog = new HintDialog(mContext, getString(R.string.update_title), String.format(getString(R.string.update_content), response.version)
                            , getString(R.string.cancel), getString(R.string.confirm));
                    dialog.setCallback(new HintDialog.Callback() {
                        @Override
                        public void onClickConfirm() {
                            // The download link is opened with ACTION_VIEW only when CheckUtil
                            // accepts it; otherwise an error toast is shown.
                            if (CheckUtil.checkURL(response.url)) {
                                Intent intent = new Intent();
                                intent.setData(Uri.parse(response.url));
                                intent.setAction(Intent.ACTION_VIEW);
                                startActivity(intent);
                            } else {
                                showToast(getString(R.string.error));
                            }
                        }

                        @Override
                        public void onClickLeftBtn() {

                        }

                        @Override
                        public void onClickRightBtn() {

                        }
                    });
                    dialog.show();
                }
            }


            @Override
            public void fail(int code, String msg) {
                dismissLoading();
                showToast(msg);
            }
        };
        // The request runs asynchronously, so init goes on to the permission request before the
        // response arrives.
        Api.USER_API.updatedVersion(1).enqueue(callBack);
    }


    @Override
    public void requestPermissionFailed(int requestCode) {
        if (requestCode == 10002) {
            // A denied permission gives HomeFragment the same failed result as a failed fix, with
            // the fallback coordinates.
            mHomeFragment.setLocation(false, mLongitude, mLatitude, "");
        }
    }
}
