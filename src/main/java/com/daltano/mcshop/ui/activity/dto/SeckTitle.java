/*
 * One seckill time slot: start time, title, status code, activity ids and whether its tab is
 * selected, false by default.
 */
package com.daltano.mcshop.ui.activity.dto;

import java.util.List;

/**
 * 秒杀头部
 *
 */
public class SeckTitle {
     public String  startTime;
     public String  title;
     //20-秒杀中，14-待秒杀，15-明天秒杀
     public Integer status;
     public List<String> activityIds;
     public Boolean isSelect=false;
}
