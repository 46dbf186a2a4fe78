/*
 * Holds the home page payload: a list of banner adverts plus four lists that all use InfoBean.
 */
package com.daltano.mcshop.ui.home.dto;

import java.util.List;

public class IndexDto {
    public List<BannerAdvBean> bannerAdv;
    public List<InfoBean> hotSearchInfo;
    public List<InfoBean> goodsListResults;
    public List<InfoBean> roomInfo;
    public List<InfoBean> meiChaoInfo;

    public static class BannerAdvBean {
        public String imageUrl;
        // 1 link, 2 rich text, 3 goods (advUrl = goodsId), 4 store (advUrl = storeId)
        public Integer advType;
        public String advTitle;
        public String advUrl;
    }

    /**
     * One bean type serves both goods and category items. HomeCentralAdapter reads goodsId and
     * activityId for goods sections, and categoryId and name for the others.
     */
    public static class InfoBean {
        public String goodsId;
        public String activityId;
        public String categoryId;
        public String goodsName;
        public String goodsImage;
        public String goodsSellDesc;
        public Double storePrice;
        public Double activityPrice;
        public String name;
        public String pic;
    }
}
