/*
 * Lists the user's addresses, each row showing name, phone, full address and a default badge.
 * build joins areaInfo and address into one line, treating a null part as empty. Edit taps go to
 * one CallBack, set through setCallBack.
 */
package com.daltano.mcshop.ui.user.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.daltano.mcshop.R;
import com.daltano.mcshop.ui.user.dto.AddressListDto;
import com.library.adapter.recyclerview.BaseViewHolder;
import com.library.adapter.recyclerview.RecyclerAdapter;

import java.util.List;

/**
 * Rows of the user's addresses; the edit button reports the row's position.
 */
public class ManagementAddressAdapter extends RecyclerAdapter<AddressListDto.AddressDto> {

    /**
     * Null until setCallBack is called; edit taps before then do nothing.
     */
    private CallBack callBack;

    public ManagementAddressAdapter(List<AddressListDto.AddressDto> data) {
        super(data, R.layout.item_management_address);
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public BaseViewHolder holder(View view, int viewType) {
        return new ViewHolder(view);
    }

    public interface CallBack {
        void onClickEdit(int pos);
    }

    class ViewHolder extends BaseViewHolder<AddressListDto.AddressDto> {
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.tv_phone)
        TextView mTvPhone;
        @BindView(R.id.tv_address)
        TextView mTvAddress;
        @BindView(R.id.tv_default)
        TextView mTvDefault;
        @BindView(R.id.tv_edit)
        TextView mTvEdit;

        ViewHolder(View view) {
            super(view);
        }

        @Override
        public void build(AddressListDto.AddressDto data, final int position) {
            mTvName.setText(data.userName);
            mTvPhone.setText(data.phone);
            // Without the null checks, %s would print the word null. Example: areaInfo null and
            // address "No. 5" gives "No. 5"; no separator is put between the two parts.
            mTvAddress.setText(String.format("%s%s", data.areaInfo == null ? "" : data.areaInfo,
                    data.address == null ? "" : data.address));
            // isDefault 1 marks the default address.
            boolean isDefault = data.isDefault != null && data.isDefault == 1;
            // A null isDefault counts as not default, so the badge stays hidden.
            mTvDefault.setVisibility(isDefault ? View.VISIBLE : View.GONE);
            mTvEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (callBack != null) {
                        // Reports the position captured when this row was last bound.
                        callBack.onClickEdit(position);
                    }
                }
            });
        }
    }
}
