/*
 * Carries one cart line item as a flat set of fields: 55 Strings, a boolean has_error and a raw
 * List of quantity options. Setters store exactly what they receive and getters hand it back
 * unchanged, with one exception: getPrice parses the stored price and returns it formatted to two
 * decimals on every read, without changing the field. Every String field except price starts null,
 * so an unset field reads as null while an unset price reads as "0.00". No getter or setter
 * touches any field but its own, so related values such as totals and tax are never kept
 * consistent here.
 */
package com.ixrenex.shopping.Entry;

import java.util.List;

/**
 * Declares no constructor, so a new instance has only the declared initial values: null Strings,
 * an empty price, false has_error and a null qty_options.
 */
public class CartInfoItems extends CoreEntry{
    /**
     * Like the other plain String fields, this is null until set, and its getter returns the
     * stored text with no trimming, parsing or defaulting.
     */
    private String additional_data;
    private String applied_rule_ids;
    /**
     * The base_ amounts are kept as text and never parsed here, so any arithmetic must parse them
     * at the call site and allow for null or non-numeric values.
     */
    private String base_cost;
    private String base_discount_amount;
    private String base_hidden_tax_amount;
    private String base_price;
    private String base_price_incl_tax;
    private String base_row_total;
    private String base_row_total_incl_tax;
    private String base_tax_amount;
    private String base_tax_before_discount;
    private String base_weee_tax_applied_amount;
    private String base_weee_tax_applied_row_amount;
    private String base_weee_tax_disposition;
    private String base_weee_tax_row_disposition;
    /**
     * Timestamps stay unparsed text; no date format is checked on set or get.
     */
    private String created_at;
    private String custom_price;
    private String description;
    private String discount_amount;
    private String discount_percent;
    private String free_shipping;
    private String gift_message_id;
    /**
     * The only primitive field, so it reads false, never null, when it was not set.
     */
    private boolean has_error;
    private String hidden_tax_amount;
    /**
     * These flags are Strings, not booleans, so a test must compare their text, and an unset flag
     * is null rather than false.
     */
    private String is_qty_decimal;
    private String is_recurring;
    private String is_virtual;
    /**
     * Ids are text; nothing here links parent_item_id to another item's item_id or checks that the
     * two differ.
     */
    private String item_id;
    private String name;
    private String no_discount;
    private String original_custom_price;
    private String parent_item_id;
    /**
     * The only field with an initializer; empty text fails to parse in getPrice, so an item whose
     * price was never set still reads as "0.00".
     */
    private String price = "";
    private String price_incl_tax;
    private String product_id;
    private String product_type;
    /**
     * Quantity is held as text next to is_qty_decimal, and nothing converts it, so a fractional
     * value such as "1.5" survives as given.
     */
    private String qty;
    /**
     * Raw List with no element type, so reading elements needs a cast; it stays null until
     * setQty_options runs.
     */
    private List qty_options;
    private String quote_id;
    /**
     * Stored as given; no URL format is checked.
     */
    private String redirect_url;
    /**
     * Row totals are stored independently of price and qty and never recomputed, so they can
     * disagree with price times qty if they are set that way.
     */
    private String row_total;
    private String row_total_incl_tax;
    private String row_total_with_discount;
    private String row_weight;
    private String sku;
    private String store_id;
    private String tax_amount;
    private String tax_before_discount;
    private String tax_class_id;
    /**
     * Any text is accepted; no percent range is enforced.
     */
    private String tax_percent;
    private String updated_at;
    /**
     * The weee_ fields sit beside their base_weee_ counterparts as separate text, and neither set
     * is derived from or compared with the other here.
     */
    private String weee_tax_applied;
    private String weee_tax_applied_amount;
    private String weee_tax_applied_row_amount;
    private String weee_tax_disposition;
    private String weee_tax_row_disposition;
    private String weight;

    public String getAdditional_data() {
        return additional_data;
    }

    public void setAdditional_data(String additional_data) {
        this.additional_data = additional_data;
    }

    public String getApplied_rule_ids() {
        return applied_rule_ids;
    }

    public void setApplied_rule_ids(String applied_rule_ids) {
        this.applied_rule_ids = applied_rule_ids;
    }

    public String getBase_cost() {
        return base_cost;
    }

    public void setBase_cost(String base_cost) {
        this.base_cost = base_cost;
    }

    public String getBase_discount_amount() {
        return base_discount_amount;
    }

    public void setBase_discount_amount(String base_discount_amount) {
        this.base_discount_amount = base_discount_amount;
    }

    public String getBase_hidden_tax_amount() {
        return base_hidden_tax_amount;
    }

    public void setBase_hidden_tax_amount(String base_hidden_tax_amount) {
        this.base_hidden_tax_amount = base_hidden_tax_amount;
    }

    public String getBase_price() {
        return base_price;
    }

    public void setBase_price(String base_price) {
        this.base_price = base_price;
    }

    public String getBase_price_incl_tax() {
        return base_price_incl_tax;
    }

    public void setBase_price_incl_tax(String base_price_incl_tax) {
        this.base_price_incl_tax = base_price_incl_tax;
    }

    public String getBase_row_total() {
        return base_row_total;
    }

    public void setBase_row_total(String base_row_total) {
        this.base_row_total = base_row_total;
    }

    public String getBase_row_total_incl_tax() {
        return base_row_total_incl_tax;
    }

    public void setBase_row_total_incl_tax(String base_row_total_incl_tax) {
        this.base_row_total_incl_tax = base_row_total_incl_tax;
    }

    public String getBase_tax_amount() {
        return base_tax_amount;
    }

    public void setBase_tax_amount(String base_tax_amount) {
        this.base_tax_amount = base_tax_amount;
    }

    public String getBase_tax_before_discount() {
        return base_tax_before_discount;
    }

    public void setBase_tax_before_discount(String base_tax_before_discount) {
        this.base_tax_before_discount = base_tax_before_discount;
    }

    public String getBase_weee_tax_applied_amount() {
        return base_weee_tax_applied_amount;
    }

    public void setBase_weee_tax_applied_amount(String base_weee_tax_applied_amount) {
        this.base_weee_tax_applied_amount = base_weee_tax_applied_amount;
    }

    public String getBase_weee_tax_applied_row_amount() {
        return base_weee_tax_applied_row_amount;
    }

    public void setBase_weee_tax_applied_row_amount(String base_weee_tax_applied_row_amount) {
        this.base_weee_tax_applied_row_amount = base_weee_tax_applied_row_amount;
    }

    public String getBase_weee_tax_disposition() {
        return base_weee_tax_disposition;
    }

    public void setBase_weee_tax_disposition(String base_weee_tax_disposition) {
        this.base_weee_tax_disposition = base_weee_tax_disposition;
    }

    public String getBase_weee_tax_row_disposition() {
        return base_weee_tax_row_disposition;
    }

    public void setBase_weee_tax_row_disposition(String base_weee_tax_row_disposition) {
        this.base_weee_tax_row_disposition = base_weee_tax_row_disposition;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getCustom_price() {
        return custom_price;
    }

    public void setCustom_price(String custom_price) {
        this.custom_price = custom_price;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDiscount_amount() {
        return discount_amount;
    }

    public void setDiscount_amount(String discount_amount) {
        this.discount_amount = discount_amount;
    }

    public String getDiscount_percent() {
        return discount_percent;
    }

    public void setDiscount_percent(String discount_percent) {
        this.discount_percent = discount_percent;
    }

    public String getFree_shipping() {
        return free_shipping;
    }

    public void setFree_shipping(String free_shipping) {
        this.free_shipping = free_shipping;
    }

    public String getGift_message_id() {
        return gift_message_id;
    }

    public void setGift_message_id(String gift_message_id) {
        this.gift_message_id = gift_message_id;
    }

    public boolean getHas_error() {
        return has_error;
    }

    public void setHas_error(boolean has_error) {
        this.has_error = has_error;
    }

    public String getHidden_tax_amount() {
        return hidden_tax_amount;
    }

    public void setHidden_tax_amount(String hidden_tax_amount) {
        this.hidden_tax_amount = hidden_tax_amount;
    }

    public String getIs_qty_decimal() {
        return is_qty_decimal;
    }

    public void setIs_qty_decimal(String is_qty_decimal) {
        this.is_qty_decimal = is_qty_decimal;
    }

    public String getIs_recurring() {
        return is_recurring;
    }

    public void setIs_recurring(String is_recurring) {
        this.is_recurring = is_recurring;
    }

    public String getIs_virtual() {
        return is_virtual;
    }

    public void setIs_virtual(String is_virtual) {
        this.is_virtual = is_virtual;
    }

    public String getItem_id() {
        return item_id;
    }

    public void setItem_id(String item_id) {
        this.item_id = item_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNo_discount() {
        return no_discount;
    }

    public void setNo_discount(String no_discount) {
        this.no_discount = no_discount;
    }

    public String getOriginal_custom_price() {
        return original_custom_price;
    }

    public void setOriginal_custom_price(String original_custom_price) {
        this.original_custom_price = original_custom_price;
    }

    public String getParent_item_id() {
        return parent_item_id;
    }

    public void setParent_item_id(String parent_item_id) {
        this.parent_item_id = parent_item_id;
    }

    /**
     * Formats a fresh string on each call and never writes back, so the raw text given to setPrice
     * is kept as it was. A stored "12.5" returns "12.50", "19.999" rounds to "20.00", and "", null
     * or "abc" return "0.00".
     */
    public String getPrice() {
        // Fallback for every failing parse: NumberFormatException for empty or non-numeric text
        // and NullPointerException for a null price both end in the empty catch and leave this
        // value.
        String price = "0.00";

        try {
            // String.format uses the default locale, so in a locale with a decimal comma "12.5"
            // comes back as "12,50". Text such as "NaN" parses without error and is returned as
            // "NaN", so the result is not always numeric.
            price = String.format("%.2f", Double.parseDouble(this.price));
        } catch (Exception e) {
        }

        return price;
    }


    /**
     * Stores the argument unchecked; bad or null input never raises an error here and only shows
     * up later as "0.00" from getPrice.
     */
    public void setPrice(String price) {
        this.price = price;
    }

    public String getPrice_incl_tax() {
        return price_incl_tax;
    }

    public void setPrice_incl_tax(String price_incl_tax) {
        this.price_incl_tax = price_incl_tax;
    }

    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public String getProduct_type() {
        return product_type;
    }

    public void setProduct_type(String product_type) {
        this.product_type = product_type;
    }

    public String getQty() {
        return qty;
    }

    public void setQty(String qty) {
        this.qty = qty;
    }

    /**
     * Returns the stored list itself, not a copy, so changes a caller makes through it are seen by
     * this item.
     */
    public List getQty_options() {
        return qty_options;
    }

    /**
     * Keeps the caller's reference; later edits the caller makes to that list show up here, and
     * null is accepted.
     */
    public void setQty_options(List qty_options) {
        this.qty_options = qty_options;
    }

    public String getQuote_id() {
        return quote_id;
    }

    public void setQuote_id(String quote_id) {
        this.quote_id = quote_id;
    }

    public String getRedirect_url() {
        return redirect_url;
    }

    public void setRedirect_url(String redirect_url) {
        this.redirect_url = redirect_url;
    }

    public String getRow_total() {
        return row_total;
    }

    public void setRow_total(String row_total) {
        this.row_total = row_total;
    }

    public String getRow_total_incl_tax() {
        return row_total_incl_tax;
    }

    public void setRow_total_incl_tax(String row_total_incl_tax) {
        this.row_total_incl_tax = row_total_incl_tax;
    }

    public String getRow_total_with_discount() {
        return row_total_with_discount;
    }

    public void setRow_total_with_discount(String row_total_with_discount) {
        this.row_total_with_discount = row_total_with_discount;
    }

    public String getRow_weight() {
        return row_weight;
    }

    public void setRow_weight(String row_weight) {
        this.row_weight = row_weight;
    }

    public String getSku() {
        return sku;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public String getStore_id() {
        return store_id;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    public String getTax_amount() {
        return tax_amount;
    }

    public void setTax_amount(String tax_amount) {
        this.tax_amount = tax_amount;
    }

    public String getTax_before_discount() {
        return tax_before_discount;
    }

    public void setTax_before_discount(String tax_before_discount) {
        this.tax_before_discount = tax_before_discount;
    }

    public String getTax_class_id() {
        return tax_class_id;
    }

    public void setTax_class_id(String tax_class_id) {
        this.tax_class_id = tax_class_id;
    }

    public String getTax_percent() {
        return tax_percent;
    }

    public void setTax_percent(String tax_percent) {
        this.tax_percent = tax_percent;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public String getWeee_tax_applied() {
        return weee_tax_applied;
    }

    public void setWeee_tax_applied(String weee_tax_applied) {
        this.weee_tax_applied = weee_tax_applied;
    }

    public String getWeee_tax_applied_amount() {
        return weee_tax_applied_amount;
    }

    public void setWeee_tax_applied_amount(String weee_tax_applied_amount) {
        this.weee_tax_applied_amount = weee_tax_applied_amount;
    }

    public String getWeee_tax_applied_row_amount() {
        return weee_tax_applied_row_amount;
    }

    public void setWeee_tax_applied_row_amount(String weee_tax_applied_row_amount) {
        this.weee_tax_applied_row_amount = weee_tax_applied_row_amount;
    }

    public String getWeee_tax_disposition() {
        return weee_tax_disposition;
    }

    public void setWeee_tax_disposition(String weee_tax_disposition) {
        this.weee_tax_disposition = weee_tax_disposition;
    }

    public String getWeee_tax_row_disposition() {
        return weee_tax_row_disposition;
    }

    public void setWeee_tax_row_disposition(String weee_tax_row_disposition) {
        this.weee_tax_row_disposition = weee_tax_row_disposition;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }


}
