package com.ixrenex.shopping.Entry;

/**
 * The cart's shipping address: the address fields of the billing address plus the shipping cost
 * and the cart's discount.
 */
public class CartInfoShippingAddress extends CartInfoBillingAddress {

    private String shipping_incl_tax = "";
    private String base_discount_amount = "";

    public String getShipping_incl_tax() {
        return shipping_incl_tax;
    }

    public String getBase_discount_amount() {
        return base_discount_amount;
    }

    public void setBase_discount_amount(String base_discount_amount) {
        this.base_discount_amount = base_discount_amount;
    }
}
