/*
 * Holds a list of address entries, returned as stored and null if never set. Each AddressDto has
 * an id, contact name, phone, area text, street address and a boxed default flag that may be null.
 */
package com.daltano.mcshop.ui.user.dto;

import java.util.List;

public class AddressListDto {
    private List<AddressDto> addressList;

    public List<AddressDto> getAddressList() {
        return addressList;
    }

    public static class AddressDto {
        public String addressId;
        public String userName;
        public String phone;
        public String areaInfo;
        public String address;
        public Integer isDefault;
    }
}
