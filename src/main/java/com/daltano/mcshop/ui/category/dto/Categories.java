package com.daltano.mcshop.ui.category.dto;

import java.util.List;

public class Categories {
    public String categoryId;
    public String categoryName;
    public List<Categories> childCategories;
    // Client side: the selected look in the left list.
    public Boolean isSelect = false;
}
