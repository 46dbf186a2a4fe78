/*
 * Goods payload shared by search and goodsDetail; boxed prices, counts and storeId may be null.
 */
package com.daltano.mcshop.dto;

public class GoodsDto {
    public String goodsId;
    public String activityId;
    public String goodsName;
    public String goodsImage;
    public Double storePrice;
    public Double activityPrice;
    public Integer saleNum;
    public String goodsDesc;
    public String video;
    public Long storeId;
    public String storeName;
}
