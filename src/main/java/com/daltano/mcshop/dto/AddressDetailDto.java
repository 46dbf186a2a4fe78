/*
 * Address fields returned by addressDetail; isDefault is boxed and may be null.
 */
package com.daltano.mcshop.dto;

public class AddressDetailDto {
    public String userName;
    public String phone;
    public String provinceId;
    public String cityId;
    public String areaId;
    public String areaInfo;
    public String address;
    public Integer isDefault;
}
