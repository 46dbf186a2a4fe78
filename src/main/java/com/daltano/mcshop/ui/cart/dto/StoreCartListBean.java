/*
 * Carries one cart group from the server: a store id and name, an invalid flag and its cart lines.
 * Each line has ids, a name, a picture, a pay price, a count, a type and a selection flag. Only
 * goodsNum and selected have setters, so they are the only fields the app can change after
 * loading; the adapter writes selected from the check boxes.
 */
package com.daltano.mcshop.ui.cart.dto;

import java.util.List;

// One store group of the cart; invalid goods come in their own group.
public class StoreCartListBean {
    private String storeId;
    private String storeName;
    /**
     * When true, the adapter shows the invalid label instead of storeName and hides the selection
     * and quantity controls.
     */
    private boolean invalid;
    private List<CartItemResultListBean> cartItemResultList;

    public String getStoreId() {
        return storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public boolean isInvalid() {
        return invalid;
    }

    public List<CartItemResultListBean> getCartItemResultList() {
        return cartItemResultList;
    }

    public static class CartItemResultListBean {
        private String cartId;
        private String goodsId;
        private String activityId;
        private String activityGoodsId;
        private String activitySpecId;
        private String goodsName;
        private String goodsImage;
        private double goodsPayPrice;
        private int goodsNum;
        private Integer goodsType;
        /**
         * A Boolean with three states: only TRUE counts as selected, while null and FALSE both
         * show unchecked.
         */
        private Boolean selected;

        public String getCartId() {
            return cartId;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public String getActivityId() {
            return activityId;
        }

        public String getActivityGoodsId() {
            return activityGoodsId;
        }

        public String getActivitySpecId() {
            return activitySpecId;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getGoodsImage() {
            return goodsImage;
        }

        public double getGoodsPayPrice() {
            return goodsPayPrice;
        }

        public int getGoodsNum() {
            return goodsNum;
        }

        public void setGoodsNum(int goodsNum) {
            this.goodsNum = goodsNum;
        }

        public Integer getGoodsType() {
            return goodsType;
        }

        public Boolean getSelected() {
            return selected;
        }

        public void setSelected(Boolean selected) {
            this.selected = selected;
        }
    }
}
