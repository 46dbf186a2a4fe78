/*
 * Carries a result code and a reminder id.
 */
package com.daltano.mcshop.ui.activity.dto;

public class RemindResult {
    public Integer result;
    public String remindMsgId;
}
