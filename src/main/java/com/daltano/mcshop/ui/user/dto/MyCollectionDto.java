package com.daltano.mcshop.ui.user.dto;

public class MyCollectionDto {
    public String id;
    public String goodsName;
    public String goodsImage;
    public Double storePrice;
    // Client side: checked in edit mode.
    public boolean selectedStatus;
}
