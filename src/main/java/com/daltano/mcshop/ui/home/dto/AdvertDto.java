/*
 * Holds one advert's resource URL as its only public field.
 */
package com.daltano.mcshop.ui.home.dto;

public class AdvertDto {
    public String resUrl;
}
