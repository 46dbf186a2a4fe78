/*
 * Holds one coupon row as public string fields plus a nullable Boolean claim flag, with no
 * behavior.
 */
package com.daltano.mcshop.ui.coupon.dto;

//通用优惠券列表
public class CouponListDto {

    public String id;
    public String startDate;
    public String endDate;
    public String couponValue;
    public String limitWhere;
    public String activityTitle;
    public String subTitle;
    public Boolean isGet;
}
