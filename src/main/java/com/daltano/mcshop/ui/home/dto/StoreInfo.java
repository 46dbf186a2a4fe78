/*
 * Holds a store's name and image as public fields.
 */
package com.daltano.mcshop.ui.home.dto;

public class StoreInfo {
    public String storeName;
    public String storeImage;
}
