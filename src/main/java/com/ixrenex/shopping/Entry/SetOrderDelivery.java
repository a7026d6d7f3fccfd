/*
 * Wraps one SetOrderDeliveryData as data; it is null until setData is called.
 */
package com.ixrenex.shopping.Entry;

public class SetOrderDelivery extends CoreEntry {

    private SetOrderDeliveryData data;

    public SetOrderDeliveryData getData() {
        return data;
    }

    public void setData(SetOrderDeliveryData data) {
        this.data = data;
    }
}
