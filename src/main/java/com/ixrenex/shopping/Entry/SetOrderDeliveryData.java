/*
 * Holds seven order delivery text fields, each starting as empty text, so getters return "" rather
 * than null before anything is set. Setters store whatever they get, including null, and getters
 * return it unchanged; no field is checked against another.
 */
package com.ixrenex.shopping.Entry;

public class SetOrderDeliveryData extends CoreEntry {

    /**
     * The "" defaults let callers test with isEmpty without a null check, until a setter stores
     * null.
     */
    private String custom_order_id = "";
    private String delivery_area_id = "";
    private String increment_id = "";
    private String orderId = "";
    private String pickup_branch_id = "";
    private String pickup_option = "";
    /**
     * Date and time stay together in one unparsed string; no format is enforced.
     */
    private String shipping_date_time = "";

    public String getCustom_order_id() {
        return custom_order_id;
    }

    public void setCustom_order_id(String custom_order_id) {
        this.custom_order_id = custom_order_id;
    }

    public String getDelivery_area_id() {
        return delivery_area_id;
    }

    public void setDelivery_area_id(String delivery_area_id) {
        this.delivery_area_id = delivery_area_id;
    }

    public String getIncrement_id() {
        return increment_id;
    }

    public void setIncrement_id(String increment_id) {
        this.increment_id = increment_id;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getPickup_branch_id() {
        return pickup_branch_id;
    }

    public void setPickup_branch_id(String pickup_branch_id) {
        this.pickup_branch_id = pickup_branch_id;
    }

    public String getPickup_option() {
        return pickup_option;
    }

    public void setPickup_option(String pickup_option) {
        this.pickup_option = pickup_option;
    }

    public String getShipping_date_time() {
        return shipping_date_time;
    }

    public void setShipping_date_time(String shipping_date_time) {
        this.shipping_date_time = shipping_date_time;
    }
}
