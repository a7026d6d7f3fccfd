/*
 * Wraps one CartEntry as data; it exists from construction, so getData starts non-null.
 */
package com.ixrenex.shopping.Entry;

public class CartProductEntry extends CoreEntry{
    CartEntry data = new CartEntry();

    public CartEntry getData() {
        return data;
    }

    public void setData(CartEntry data) {
        this.data = data;
    }
}
