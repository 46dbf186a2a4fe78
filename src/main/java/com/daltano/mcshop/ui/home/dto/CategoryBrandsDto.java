/*
 * Wraps a nested bean that exposes a brand's id and name through read-only getters.
 */
package com.daltano.mcshop.ui.home.dto;

public class CategoryBrandsDto {

    public static class BrandsListBean {
        private String brandId;
        private String brandName;

        public String getBrandId() {
            return brandId;
        }

        public String getBrandName() {
            return brandName;
        }
    }
}
