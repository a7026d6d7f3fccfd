/*
 * Wraps a list of PurchaseHistoryData that starts empty, not null; setData replaces it with the
 * caller's list.
 */
package com.ixrenex.shopping.Entry;

import java.util.ArrayList;

public class PurchaseHistory extends CoreEntry {

    private ArrayList<PurchaseHistoryData> data = new ArrayList<>();

    public ArrayList<PurchaseHistoryData> getData() {
        return data;
    }

    public void setData(ArrayList<PurchaseHistoryData> data) {
        this.data = data;
    }
}
