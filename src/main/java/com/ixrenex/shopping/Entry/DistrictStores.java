/*
 * Wraps a list of DistrictStoresData; the list starts empty, not null, and setData replaces it by
 * reference.
 */
package com.ixrenex.shopping.Entry;

import java.util.ArrayList;

public class DistrictStores extends CoreEntry {

    private ArrayList<DistrictStoresData> data = new ArrayList<>();

    public ArrayList<DistrictStoresData> getData() {
        return data;
    }

    public void setData(ArrayList<DistrictStoresData> data) {
        this.data = data;
    }
}
