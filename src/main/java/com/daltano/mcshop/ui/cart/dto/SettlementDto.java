package com.daltano.mcshop.ui.cart.dto;

import java.util.List;

// The server's settlement of the chosen cart lines.
public class SettlementDto {
    public List<StoreCartListBean.CartItemResultListBean> goodsList;
    public Double totalPrice;
}
