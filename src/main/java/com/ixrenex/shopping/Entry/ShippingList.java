/*
 * Wraps a list of ShippingListData that starts null, so readers must check before iterating.
 */
package com.ixrenex.shopping.Entry;

import java.util.ArrayList;

public class ShippingList extends CoreEntry{
    private ArrayList<ShippingListData> data;

    public ArrayList<ShippingListData> getData() {
        return data;
    }

    public void setData(ArrayList<ShippingListData> data) {
        this.data = data;
    }
}
