/*
 * Holder pairing a category name with its ID; the constructor sets both once and the getters only
 * read them.
 */
package com.selvivo.kindle.ui.widgets;

public class ListopiaListsByTagCategoryItem {
    private String category;
    private String categoryID;

    public ListopiaListsByTagCategoryItem(String categoryName, String categoryId) {
        category = categoryName;
        categoryID = categoryId;
    }

    public String getCategory() {
        return category;
    }

    public String getCategoryID() {
        return categoryID;
    }
}
