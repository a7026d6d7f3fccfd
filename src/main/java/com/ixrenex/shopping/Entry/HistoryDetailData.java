/*
 * One order's detail: ids, status, payment method, shipping address and time, order type and grand
 * total as text, plus its items as CartInfoItems. Every text field starts empty and items starts
 * as an empty list, so a reader can loop over the items with no null check unless setItems was
 * given null. Payment method, shipping address, shipping time and order type have getters but no
 * setters here.
 */
package com.ixrenex.shopping.Entry;

import java.util.ArrayList;

public class HistoryDetailData {

    private String orderId = "";
    private String cusOrderId = "";
    private String status = "";
    private String payment_method = "";
    private String shippingAddress = "";
    private String shippingDatetime = "";
    private String orderType = "";
    private String grandTotal = "";
    private ArrayList<CartInfoItems> items = new ArrayList<>();

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getCusOrderId() {
        return cusOrderId;
    }

    public void setCusOrderId(String cusOrderId) {
        this.cusOrderId = cusOrderId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getPayment_method() {
        return payment_method;
    }

    public String getShippingAddress() {
        return shippingAddress;
    }

    public String getShippingDatetime() {
        return shippingDatetime;
    }

    public String getOrderType() {
        return orderType;
    }

    public String getGrandTotal() {
        return grandTotal;
    }

    public void setGrandTotal(String grandTotal) {
        this.grandTotal = grandTotal;
    }

    public ArrayList<CartInfoItems> getItems() {
        return items;
    }

    /**
     * Keeps the given list object itself, so later changes to that list show through getItems.
     */
    public void setItems(ArrayList<CartInfoItems> items) {
        this.items = items;
    }
}
