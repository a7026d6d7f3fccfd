/*
 * Wraps one HistoryDetailData as data, which stays null until setData is called.
 */
package com.ixrenex.shopping.Entry;

public class HistoryDetail extends CoreEntry {

    private HistoryDetailData data;

    public HistoryDetailData getData() {
        return data;
    }

    public void setData(HistoryDetailData data) {
        this.data = data;
    }
}
