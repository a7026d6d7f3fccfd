/*
 * Response entry whose payload is a list of SpecialCategoryEntry items; it starts empty, so
 * getData returns null only after setData(null).
 */
package com.ixrenex.shopping.Entry;

import java.util.ArrayList;

public class SpecialCategoryRoot extends CoreEntry {
    ArrayList<SpecialCategoryEntry> data = new ArrayList<>();

    public ArrayList<SpecialCategoryEntry> getData() {
        return data;
    }

    public void setData(ArrayList<SpecialCategoryEntry> data) {
        this.data = data;
    }
}
