/*
 * A reply whose data is a list of ProductData, starting empty, alongside CoreEntry's status
 * fields.
 */
package com.ixrenex.shopping.Entry;

import java.util.ArrayList;

public class Provinces extends CoreEntry {

    private ArrayList<ProductData> data = new ArrayList<>();

    public ArrayList<ProductData> getData() {
        return data;
    }

    public void setData(ArrayList<ProductData> data) {
        this.data = data;
    }
}
