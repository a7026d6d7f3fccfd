package com.ixrenex.shopping.Entry;

public class ConditionDataEntry {

    private String shop = "";
    private String delivery = "";

    public String getShop() {
        return shop;
    }

    public void setShop(String shop) {
        this.shop = shop;
    }

    public String getDelivery() {
        return delivery;
    }

    public void setDelivery(String delivery) {
        this.delivery = delivery;
    }
}
