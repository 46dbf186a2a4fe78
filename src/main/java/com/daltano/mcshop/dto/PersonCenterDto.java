/*
 * Payload of the cart count call, carrying only a message count.
 */
package com.daltano.mcshop.dto;

public class PersonCenterDto {
    public Integer messageCount;
}
