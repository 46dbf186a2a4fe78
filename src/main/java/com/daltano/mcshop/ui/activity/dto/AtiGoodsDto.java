/*
 * Holds one activity, a points value and the seckill goods listed for it; the nested ActivityBean
 * carries the activity's ids, names, type, status, times and several untyped fields kept as
 * Object.
 */
package com.daltano.mcshop.ui.activity.dto;

import java.util.List;

public class AtiGoodsDto {

    public ActivityBean activity;
    public Double points;
    public List<SeckillGoodsResult> goodList;

    public static class ActivityBean {

        public String activityId;
        public String activityName;
        public Object activityLogo;
        public String activityBanner;
        public int activityType;
        public int activityStatus;
        public String startTime;
        public String endTime;
        public Object maxNum;
        public Object groupNum;
        public Object nowGroupNum;
        public int times;
        public int deliveryStatus;
        public Object activityGoodsId;
        public Object bgColor;
    }

}
