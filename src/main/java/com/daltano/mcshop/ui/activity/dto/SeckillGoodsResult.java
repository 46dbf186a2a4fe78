/*
 * One seckill goods item as SeckAdapter reads it: ids, name, image, prices, stock and sold counts,
 * activity status and start time, and reminder state. The adapter's build overwrites
 * remindMsgStatus from remindMsgId.
 */
package com.daltano.mcshop.ui.activity.dto;

/**
 * 秒杀商品表实体
 *
 */
public class SeckillGoodsResult {

    /**
     * 商品id
     */
    public String goodsId;
    public String id;
    public String goodsName;
    public String goodsImage;
    public Double storePrice;//商城价
    public Double activityPrice;//活动价
    public Double goodsPrcie;//商城价
    public String activityId;//活动id
    public Integer activityType;
    public Integer activityStatus;//活动状态，20是秒杀正在进行，其他忽略

    //活动商品开始时间（用于判断是不是开始）
    public String activityGoodsTime;



    //空或0-未设置提醒
    public String remindMsgId;
    //1-已设置提醒，2-未设置提醒
    public Integer remindMsgStatus;
    /**
     * 库存
     */
    public Integer stockNumber;
    public Double marketPrice;
    public Integer saleNum;
}
