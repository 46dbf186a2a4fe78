/*
 * Holds one group-buy goods entry: activity and goods prices, image, name, group limit and the ids
 * linking it to its activity.
 */
package com.daltano.mcshop.ui.activity.dto;

public class GroupDto {
    public Double activityPrice;
    public Double goodsPrice;
    public String goodsImg;
    public String goodsId;
    public String goodsName;
    public Integer groupRestrict;
    public String shopActivityGoodsId;
    public String activityId;
}
