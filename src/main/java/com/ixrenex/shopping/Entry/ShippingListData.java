/*
 * One shipping option: code, method and price as text starting empty; code has a getter but no
 * setter here.
 */
package com.ixrenex.shopping.Entry;

public class ShippingListData {

    private String code = "";
    private String method = "";
    private String price = "";

    public String getCode() {
        return code;
    }

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
