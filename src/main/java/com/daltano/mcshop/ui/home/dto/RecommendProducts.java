/*
 * Describes one recommended goods item through private fields with getters only. No setters exist,
 * and the boxed price and sale count can be null.
 */
package com.daltano.mcshop.ui.home.dto;

import java.util.List;

public class RecommendProducts {
    private String goodsId;
    private String activityId;
    private String goodsImage;
    private String goodsName;
    private Double storePrice;
    private Integer saleNum;
    private List<String> tagList;

    public String getGoodsId() {
        return goodsId;
    }

    public String getActivityId() {
        return activityId;
    }

    public String getGoodsImage() {
        return goodsImage;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public Double getStorePrice() {
        return storePrice;
    }

    public Integer getSaleNum() {
        return saleNum;
    }

    public List<String> getTagList() {
        return tagList;
    }
}
