/*
 * One special category: category_id, name and image as text starting empty. MenuDisplayByFragment
 * shows the names and answers a pick with category_id, which has no setter here.
 */
package com.ixrenex.shopping.Entry;

public class SpecialCategoryEntry {

    private String category_id = "";
    private String name = "";
    private String image = "";

    public String getCategory_id() {
        return category_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
