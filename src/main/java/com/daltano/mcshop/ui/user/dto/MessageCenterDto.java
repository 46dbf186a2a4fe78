/*
 * Holds one message-center summary: latest message time, HTML content and unread count.
 */
package com.daltano.mcshop.ui.user.dto;

public class MessageCenterDto {
    public String messageTime;
    // HTML
    public String content;
    // unread count
    public Integer count;
}
