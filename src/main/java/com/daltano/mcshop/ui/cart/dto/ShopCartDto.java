/*
 * Wraps a cart reply's list of store groups, each with its lines.
 */
package com.daltano.mcshop.ui.cart.dto;

import java.util.List;

public class ShopCartDto {
    private List<StoreCartListBean> storeCartList;

    public List<StoreCartListBean> getStoreCartList() {
        return storeCartList;
    }
}
