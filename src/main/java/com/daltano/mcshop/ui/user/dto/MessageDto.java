/*
 * Holds one message: its title, HTML content and creation time text.
 */
package com.daltano.mcshop.ui.user.dto;

public class MessageDto {
    public String title;
    // HTML
    public String content;
    public String createTime;
}
