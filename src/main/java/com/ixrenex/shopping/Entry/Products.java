/*
 * A product-list reply: CoreEntry's status plus count and the products; count has no setter and
 * starts at 0, and data starts as an empty list.
 */
package com.ixrenex.shopping.Entry;

import java.util.ArrayList;

public class Products extends CoreEntry {

    private int count;
    private ArrayList<ProductData> data = new ArrayList<>();

    public int getCount() {
        return count;
    }

    public ArrayList<ProductData> getData() {
        return data;
    }

    public void setData(ArrayList<ProductData> data) {
        this.data = data;
    }
}
