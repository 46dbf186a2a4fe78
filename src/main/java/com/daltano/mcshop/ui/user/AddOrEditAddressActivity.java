/*
 * Lets the user add a new shipping address or edit or delete an existing one, using a single
 * screen. open passes an optional address id, which onGetBundle stores before init runs; a null id
 * means add mode, and a non-null id turns on the delete button and loads the saved address.
 * province, city and county are shared by the region dialog callback, the detail load and the save
 * call, so whichever of these ran last decides the region that is sent. The "complete" button
 * checks the inputs in order and then calls addAddress, and both a successful save and a
 * successful delete close the screen through finishResult.
 */
package com.daltano.mcshop.ui.user;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.library.activity.BaseActivity;
import com.library.dialog.HintDialog;
import com.library.dto.EmptyDto;
import com.library.http.CallBack;
import com.library.utils.KeyBoardUtils;
import com.library.utils.StringUtil;
import com.daltano.mcshop.R;
import com.daltano.mcshop.api.Api;
import com.daltano.mcshop.dialog.select_address.SelectAddressDialog;
import com.daltano.mcshop.dto.AddressDetailDto;

public class AddOrEditAddressActivity extends BaseActivity {

	@BindView(R.id.et_contact)
	EditText          mEtContact;
	@BindView(R.id.et_content)
	EditText          mEtContent;
	@BindView(R.id.et_contact_number)
	EditText          mEtContactNumber;
	@BindView(R.id.btn_del)
	Button            mBtnDel;
	@BindView(R.id.swh_status)
	ToggleButton	  toggleButton;
	@BindView(R.id.tv_address)
	TextView mTvAddress;

	/**
	 * Created once in init and shown again each time the region row is tapped. Its callback
	 * overwrites the three region fields.
	 */
	private SelectAddressDialog selectAddressDialog;
    /**
     * Built the first time delete is pressed and reused after that, so its callback is registered
     * only once.
     */
    private HintDialog          mHintDialog;
    private String              mAddressId;
    private String              city;
    private String              county;
    private String              province;
    private static final String EXTAR_KEY_ADDRESS_ID = "addressId";

    /**
     * A null addressId opens the screen in add mode. The screen is started for a result, so the
     * caller receives requestCode back when this screen ends through finishResult.
     */
    public static void open(BaseActivity activity, int requestCode, String addressId) {
        Bundle bundle = new Bundle();
        bundle.putString(EXTAR_KEY_ADDRESS_ID, addressId);
        activity.startForResult(bundle, requestCode, AddOrEditAddressActivity.class);
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        mAddressId = bundle.getString(EXTAR_KEY_ADDRESS_ID);
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_add_or_edit_address;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle(mAddressId == null ? "添加新地址" : "修改地址");
        mTvRight.setText(R.string.complete);
        mTvRight.setVisibility(View.VISIBLE);

		selectAddressDialog = new SelectAddressDialog(mContext);
		selectAddressDialog.setCallBack(new SelectAddressDialog.CallBack() {
			@Override
			public void onSelectAddress(String provinceId, String cityId, String areaId, String postCode) {
				// The same three values are joined for the label and also stored as the region
				// sent on save, so the text shown always matches what gets submitted.
				mTvAddress.setText(String.format("%s%s%s", provinceId, cityId, areaId));
				province = provinceId;
				city = cityId;
				county = areaId;
			}
		});

        mTvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String contact = mEtContact.getText().toString();
                String contactNumber = mEtContactNumber.getText().toString();
                String address = mEtContent.getText().toString();
                // Boxed 0 or 1 because the detail response compares isDefault with 1 and the save
                // call takes an Integer.
                Integer isDefault = 0;
                if (toggleButton.isChecked()) {
                    isDefault = 1;
                }
                // The checks run in order and stop at the first failure, so the user sees only one
                // toast at a time.
                if (StringUtil.isEmpty(contact)) {
                    showToast("请输入收件人昵称");
                    return;
                }
                // A number is accepted only if it is non-empty and passes StringUtil.isMobile.
                if (StringUtil.isEmpty(contactNumber) || !StringUtil.isMobile(contactNumber)) {
                    showToast("请输入正确的手机号码");
                    return;
                }
				// Only province is checked. city and county are assumed to be set together with
				// it, by the dialog or by the detail load.
				if (StringUtil.isEmpty(province)) {
					showToast("请选择所在地区");
					return;
				}
                // The street text must be at least 5 characters, so "abcd" (length 4) is rejected.
                // The field's own hint is shown as the error message.
                if (address.length() < 5) {
                    showToast(mEtContent.getHint().toString());
                    return;
                }
                addAddress(contact, contactNumber, address, isDefault);
            }
        });
        // Delete and the detail load happen only when editing; a new address has nothing to fetch
        // or remove.
        if (mAddressId != null) {
            mBtnDel.setVisibility(View.VISIBLE);
            addressDetail();
        }
    }

    @OnClick({R.id.btn_del, R.id.ll_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_del:
                if (mHintDialog == null) {
                    mHintDialog = new HintDialog(mContext, "", "确定删除该收货地址？", "取消", "确定");
                    mHintDialog.setCallback(new HintDialog.Callback() {
                        @Override
                        public void onClickLeftBtn() {

                        }

                        @Override
                        public void onClickRightBtn() {
                            // Only the right button ("确定") deletes; the other callbacks do
                            // nothing.
                            deleteAddress();
                        }

                        @Override
                        public void onClickConfirm() {

                        }
                    });
                }
                mHintDialog.show();
                break;

			case R.id.ll_address:
				// Hiding the keyboard first keeps it from covering the region dialog.
				KeyBoardUtils.hideSoftKeyboard(mContext);
				selectAddressDialog.show();
				break;
			default:
				break;
		}
	}

	private void addressDetail() {
		showLoading();
		Api.USER_API.addressDetail(mAddressId)
				.enqueue(new CallBack<AddressDetailDto>() {
					@Override
					public void success(AddressDetailDto data) {
						// The saved region is loaded into the fields, so pressing complete without
						// reopening the dialog resubmits it unchanged.
						province = data.provinceId;
						city = data.cityId;
						county = data.areaId;
						mEtContact.setText(data.userName);
						mTvAddress.setText(data.areaInfo);
						mTvAddress.setVisibility(View.VISIBLE);
						mEtContent.setText(data.address);
						// Moves the cursor to the end of the text that was just filled in; the
						// phone field is handled the same way.
						mEtContact.setSelection(mEtContact.getText().toString().length());
						mEtContactNumber.setText(data.phone);
						mEtContactNumber.setSelection(mEtContactNumber.getText().toString().length());
						toggleButton.setChecked(data.isDefault == 1);
						dismissLoading();
					}

					@Override
					public void fail(int code, String msg) {
						dismissLoading();
						showToast(msg);
						// If the address cannot be loaded, the screen closes instead of staying
						// open with empty fields.
						finish();
					}
				});
	}

	private void addAddress(String contact, String contactNumber, String content, Integer isDefault) {
		showLoading();
		// mAddressId is null when adding and holds the id when editing; the same call handles
		// both.
		Api.USER_API.saveOrUpdateAddress(mAddressId, contact, contactNumber, province, city, county, content, null, null, isDefault)
				.enqueue(new CallBack<EmptyDto>() {
					@Override
					public void success(EmptyDto data) {
						dismissLoading();
						showToast("保存成功");
						finishResult();
					}

					@Override
					public void fail(int code, String msg) {
						dismissLoading();
						// On failure the screen stays open with its inputs, so the user can try
						// again.
						showToast(msg);
					}
				});
	}

	private void deleteAddress() {
		showLoading();
		Api.USER_API.deleteAddress(mAddressId)
				.enqueue(new CallBack<EmptyDto>() {
					@Override
					public void success(EmptyDto data) {
						dismissLoading();
						showToast("删除成功");
						finishResult();
					}

					@Override
					public void fail(int code, String msg) {
						dismissLoading();
						showToast(msg);
					}
                });
    }

}
