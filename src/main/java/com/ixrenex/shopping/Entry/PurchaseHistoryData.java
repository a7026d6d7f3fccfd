/*
 * One row of a purchase history: order id, customer order id, order date, grand total and status,
 * each held as text and starting empty. orderDate has a getter but no setter here, while the other
 * four fields have both.
 */
package com.ixrenex.shopping.Entry;

public class PurchaseHistoryData {

    private String orderId = "";
    private String cusOrderId = "";
    private String orderDate = "";
    private String grandTotal = "";
    private String status = "";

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

    public String getOrderDate() {
        return orderDate;
    }

    public String getGrandTotal() {
        return grandTotal;
    }

    public void setGrandTotal(String grandTotal) {
        this.grandTotal = grandTotal;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
