/*
 * Two read-only text values, shop and delivery, that start empty and have no setters here.
 */
package com.ixrenex.shopping.Entry;

public class ConditionDataEntry {

    private String shop = "";
    private String delivery = "";

    public String getShop() {
        return shop;
    }

    public String getDelivery() {
        return delivery;
    }
}
