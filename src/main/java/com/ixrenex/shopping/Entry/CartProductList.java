/*
 * Holds one cart line as text: a product id and a quantity, each null until its setter runs, since
 * neither field has an initial value.
 */
package com.ixrenex.shopping.Entry;

public class CartProductList {

    private String product_id;
    private String qty;

    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public String getQty() {
        return qty;
    }

    public void setQty(String qty) {
        this.qty = qty;
    }
}
