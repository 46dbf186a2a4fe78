/*
 * Describes one member of a group order; isMainMember defaults to false and mainMember to 0, so
 * both read as non-null when no value is assigned.
 */
package com.daltano.mcshop.ui.activity.dto;

public class OrderMemberResult {
    public String headImgsUrl;
    public Long times;
    public String nickName;
    public Boolean isMainMember=false;
    public String groupOrderId;
    public String memberId;

    /**
     * 待组团拼多少人
     */
    public Integer diffNum;

    public String updateTime;
    public String goodsId;

    public Integer mainMember=0;
    public String activityId;
}
