/*
 * Plain field holder for one goods evaluation, with no behaviour of its own.
 */
package com.daltano.mcshop.ui.category.dto;

public class GoodsEvaluateDto {
    public String id;
    public String userName;
    public Integer score;
    public String content;
    public String createTime;
}
