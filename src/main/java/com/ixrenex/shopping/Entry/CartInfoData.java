/*
 * Holds one cart's details as plain fields, almost all strings, plus nested billing address,
 * payment, shipping address and item list objects. Values go in through setters and mostly come
 * out of getters unchanged. Four getters, for grand total, base grand total, subtotal and base
 * subtotal, instead parse the stored text on every read and return it with two decimals, falling
 * back to "0.00". getFrom_application turns null or empty text into "mobile". discount_info starts
 * as "-" and shipping_address starts as an empty object, so both read as non-null until a setter
 * stores null.
 */
package com.ixrenex.shopping.Entry;

import android.text.TextUtils;

import java.util.ArrayList;

public class CartInfoData extends CoreEntry {

	private String admin_name;
	private String applied_rule_ids;
	private String base_currency_code;
	private String base_grand_total;
	private String base_subtotal;
	private String base_subtotal_with_discount;
	/**
	 * This rate and the store_to_base_rate and store_to_quote_rate fields are kept as raw text and
	 * returned without parsing.
	 */
	private String base_to_global_rate;
	private String base_to_quote_rate;
	/**
	 * Left null until setBilling_address runs, so callers reading its fields must check for null
	 * first.
	 */
	private CartInfoBillingAddress billing_address;

	private String checkout_method;
	private String converted_at;
	private String coupon_code;
	private String created_at;
	private String custom_invoice_no;
	private String custom_order_id;

	private String customer_dob;
	private String customer_email;
	private String customer_firstname;
	private String customer_gender;
	private String customer_group_id;
	private String customer_id;
	private String customer_is_guest;
	private String customer_lastname;
	private String customer_middlename;
	private String customer_note;
	private String customer_note_notify;
	private String customer_prefix;
	private String customer_suffix;
	private String customer_tax_class_id;
	private String customer_taxvat;

	private String delivery_area_id;
	private String device_info;
	/**
	 * Starts as "-" rather than null, so a display of it shows a dash when no discount text was
	 * stored; setDiscount_info(null) still replaces it with null.
	 */
	private String discount_info = "-";
	private String ext_shipping_info;
	private String from_application;
	private String gift_message_id;
	private String global_currency_code;
	private String grand_total;

	private String invoice_needed;
	/**
	 * The is_ fields hold flag values as text; nothing here converts them to booleans, so any
	 * comparison has to be done on the strings.
	 */
	private String is_active;
	private String is_changed;
	private String is_multi_shipping;
	private String is_virtual;
	/**
	 * Null until setItems runs; items_count and items_qty are separate strings, and nothing here
	 * keeps them equal to this list's size.
	 */
	private ArrayList<CartInfoItems> items;
	private String items_count;
	private String items_qty;

	private String orig_order_id;
	private String password_hash;
	/**
	 * Null until setPayment runs.
	 */
	private CartInfoPayment payment;
	private String payment_id;
	private String pickup_branch_id;
	private String pickup_option;
	private String quote_currency_code;
	private String quote_id;
	private String remote_ip;
	private String reserved_order_id;

	/**
	 * Created eagerly, unlike billing_address and payment, so getShipping_address returns an
	 * object even before any setter call.
	 */
	private CartInfoShippingAddress shipping_address = new CartInfoShippingAddress();
	private String shipping_date_time;
	private String store_currency_code;
	private String store_id;

	private String store_to_base_rate;
	private String store_to_quote_rate;
	private String subtotal;
	private String subtotal_with_discount;
	private String trigger_recollect;
	private String updated_at;

	public String getAdmin_name() {
		return admin_name;
	}

	public void setAdmin_name(String admin_name) {
		this.admin_name = admin_name;
	}

	public String getApplied_rule_ids() {
		return applied_rule_ids;
	}

	public void setApplied_rule_ids(String applied_rule_ids) {
		this.applied_rule_ids = applied_rule_ids;
	}

	public String getBase_currency_code() {
		return base_currency_code;
	}

	public void setBase_currency_code(String base_currency_code) {
		this.base_currency_code = base_currency_code;
	}

	/**
	 * Parses base_grand_total and returns it with exactly two decimals, so "7" becomes "7.00" and
	 * "19.5" becomes "19.50"; String.format uses the default locale, so the separator can be a
	 * comma on some devices.
	 */
	public String getBase_grand_total() {
		String money = "0.00";
		// A null field makes parseDouble throw NullPointerException, and text such as "" or "abc"
		// throws NumberFormatException; both are caught silently, leaving "0.00" as the result.
		try {
			money = String.format("%.2f",
					Double.parseDouble(base_grand_total));
		} catch (Exception e) {
		}
		return money;
	}

	/**
	 * Stores the raw text unchanged; formatting happens on every read in getBase_grand_total, so a
	 * bad value only shows up there as "0.00".
	 */
	public void setBase_grand_total(String base_grand_total) {

		this.base_grand_total = base_grand_total;
	}

	/**
	 * Same parse-and-format rule as getBase_grand_total: "12" gives "12.00", while null or
	 * non-numeric text gives "0.00" with no logging of the failure.
	 */
	public String getBase_subtotal() {

		String money = "0.00";
		try {
			money = String.format("%.2f", Double.parseDouble(base_subtotal));
		} catch (Exception e) {
		}
		return money;

	}

	public void setBase_subtotal(String base_subtotal) {
		this.base_subtotal = base_subtotal;
	}

	/**
	 * Unlike base_subtotal, this value is returned as stored, without two-decimal formatting or a
	 * "0.00" fallback, so it may be null.
	 */
	public String getBase_subtotal_with_discount() {
		return base_subtotal_with_discount;
	}

	public void setBase_subtotal_with_discount(
			String base_subtotal_with_discount) {
		this.base_subtotal_with_discount = base_subtotal_with_discount;
	}

	public String getBase_to_global_rate() {
		return base_to_global_rate;
	}

	public void setBase_to_global_rate(String base_to_global_rate) {
		this.base_to_global_rate = base_to_global_rate;
	}

	public String getBase_to_quote_rate() {
		return base_to_quote_rate;
	}

	public void setBase_to_quote_rate(String base_to_quote_rate) {
		this.base_to_quote_rate = base_to_quote_rate;
	}

	public CartInfoBillingAddress getBilling_address() {
		return billing_address;
	}

	/**
	 * Null is accepted here and makes getBilling_address return null.
	 */
	public void setBilling_address(CartInfoBillingAddress billing_address) {
		this.billing_address = billing_address;
	}

	public String getCheckout_method() {
		return checkout_method;
	}

	public void setCheckout_method(String checkout_method) {
		this.checkout_method = checkout_method;
	}

	public String getConverted_at() {
		return converted_at;
	}

	public void setConverted_at(String converted_at) {
		this.converted_at = converted_at;
	}

	public String getCoupon_code() {
		return coupon_code;
	}

	public void setCoupon_code(String coupon_code) {
		this.coupon_code = coupon_code;
	}

	public String getCreated_at() {
		return created_at;
	}

	public void setCreated_at(String created_at) {
		this.created_at = created_at;
	}

	public String getCustom_invoice_no() {
		return custom_invoice_no;
	}

	public void setCustom_invoice_no(String custom_invoice_no) {
		this.custom_invoice_no = custom_invoice_no;
	}

	public String getCustom_order_id() {
		return custom_order_id;
	}

	public void setCustom_order_id(String custom_order_id) {
		this.custom_order_id = custom_order_id;
	}

	public String getCustomer_dob() {
		return customer_dob;
	}

	public void setCustomer_dob(String customer_dob) {
		this.customer_dob = customer_dob;
	}

	public String getCustomer_email() {
		return customer_email;
	}

	public void setCustomer_email(String customer_email) {
		this.customer_email = customer_email;
	}

	public String getCustomer_firstname() {
		return customer_firstname;
	}

	public void setCustomer_firstname(String customer_firstname) {
		this.customer_firstname = customer_firstname;
	}

	public String getCustomer_gender() {
		return customer_gender;
	}

	public void setCustomer_gender(String customer_gender) {
		this.customer_gender = customer_gender;
	}

	public String getCustomer_group_id() {
		return customer_group_id;
	}

	public void setCustomer_group_id(String customer_group_id) {
		this.customer_group_id = customer_group_id;
	}

	public String getCustomer_id() {
		return customer_id;
	}

	public void setCustomer_id(String customer_id) {
		this.customer_id = customer_id;
	}

	public String getCustomer_is_guest() {
		return customer_is_guest;
	}

	public void setCustomer_is_guest(String customer_is_guest) {
		this.customer_is_guest = customer_is_guest;
	}

	public String getCustomer_lastname() {
		return customer_lastname;
	}

	public void setCustomer_lastname(String customer_lastname) {
		this.customer_lastname = customer_lastname;
	}

	public String getCustomer_middlename() {
		return customer_middlename;
	}

	public void setCustomer_middlename(String customer_middlename) {
		this.customer_middlename = customer_middlename;
	}

	public String getCustomer_note() {
		return customer_note;
	}

	public void setCustomer_note(String customer_note) {
		this.customer_note = customer_note;
	}

	public String getCustomer_note_notify() {
		return customer_note_notify;
	}

	public void setCustomer_note_notify(String customer_note_notify) {
		this.customer_note_notify = customer_note_notify;
	}

	public String getCustomer_prefix() {
		return customer_prefix;
	}

	public void setCustomer_prefix(String customer_prefix) {
		this.customer_prefix = customer_prefix;
	}

	public String getCustomer_suffix() {
		return customer_suffix;
	}

	public void setCustomer_suffix(String customer_suffix) {
		this.customer_suffix = customer_suffix;
	}

	public String getCustomer_tax_class_id() {
		return customer_tax_class_id;
	}

	public void setCustomer_tax_class_id(String customer_tax_class_id) {
		this.customer_tax_class_id = customer_tax_class_id;
	}

	public String getCustomer_taxvat() {
		return customer_taxvat;
	}

	public void setCustomer_taxvat(String customer_taxvat) {
		this.customer_taxvat = customer_taxvat;
	}

	public String getDelivery_area_id() {
		return delivery_area_id;
	}

	public void setDelivery_area_id(String delivery_area_id) {
		this.delivery_area_id = delivery_area_id;
	}

	public String getDevice_info() {
		return device_info;
	}

	public void setDevice_info(String device_info) {
		this.device_info = device_info;
	}

	/**
	 * Returns "-" until a setter replaces it; it is never formatted as money.
	 */
	public String getDiscount_info() {
		return discount_info;
	}

	public void setDiscount_info(String discount_info) {
		this.discount_info = discount_info;
	}

	public String getExt_shipping_info() {
		return ext_shipping_info;
	}

	public void setExt_shipping_info(String ext_shipping_info) {
		this.ext_shipping_info = ext_shipping_info;
	}

	/**
	 * Null or empty from_application reads as "mobile"; any other stored text, even whitespace
	 * only, is returned as is, because TextUtils.isEmpty only checks for null or length zero.
	 */
	public String getFrom_application() {
		return TextUtils.isEmpty(from_application) ? "mobile"
				: from_application;
	}

	public void setFrom_application(String from_application) {
		this.from_application = from_application;
	}

	public String getGift_message_id() {
		return gift_message_id;
	}

	public void setGift_message_id(String gift_message_id) {
		this.gift_message_id = gift_message_id;
	}

	public String getGlobal_currency_code() {
		return global_currency_code;
	}

	public void setGlobal_currency_code(String global_currency_code) {
		this.global_currency_code = global_currency_code;
	}

	/**
	 * Formats grand_total the same way: "100" gives "100.00", and null, empty or non-numeric text
	 * gives "0.00" with the error swallowed.
	 */
	public String getGrand_total() {
		String money = "0.00";
		try {
			money = String.format("%.2f", Double.parseDouble(grand_total));
		} catch (Exception e) {
		}
		return money;
	}

	public void setGrand_total(String grand_total) {
		this.grand_total = grand_total;
	}

	public String getInvoice_needed() {
		return invoice_needed;
	}

	public void setInvoice_needed(String invoice_needed) {
		this.invoice_needed = invoice_needed;
	}

	public String getIs_active() {
		return is_active;
	}

	public void setIs_active(String is_active) {
		this.is_active = is_active;
	}

	public String getIs_changed() {
		return is_changed;
	}

	public void setIs_changed(String is_changed) {
		this.is_changed = is_changed;
	}

	public String getIs_multi_shipping() {
		return is_multi_shipping;
	}

	public void setIs_multi_shipping(String is_multi_shipping) {
		this.is_multi_shipping = is_multi_shipping;
	}

	public String getIs_virtual() {
		return is_virtual;
	}

	public void setIs_virtual(String is_virtual) {
		this.is_virtual = is_virtual;
	}

	/**
	 * Returns the stored list reference itself, so changes the caller makes to it show up in this
	 * object, and the result is null before setItems.
	 */
	public ArrayList<CartInfoItems> getItems() {
		return items;
	}

	public void setItems(ArrayList<CartInfoItems> items) {
		this.items = items;
	}

	/**
	 * Raw count text from the setter, not derived from items.
	 */
	public String getItems_count() {
		return items_count;
	}

	public void setItems_count(String items_count) {
		this.items_count = items_count;
	}

	public String getItems_qty() {
		return items_qty;
	}

	public void setItems_qty(String items_qty) {
		this.items_qty = items_qty;
	}

	public String getOrig_order_id() {
		return orig_order_id;
	}

	public void setOrig_order_id(String orig_order_id) {
		this.orig_order_id = orig_order_id;
	}

	public String getPassword_hash() {
		return password_hash;
	}

	public void setPassword_hash(String password_hash) {
		this.password_hash = password_hash;
	}

	public CartInfoPayment getPayment() {
		return payment;
	}

	public void setPayment(CartInfoPayment payment) {
		this.payment = payment;
	}

	public String getPayment_id() {
		return payment_id;
	}

	public void setPayment_id(String payment_id) {
		this.payment_id = payment_id;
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

	public String getQuote_currency_code() {
		return quote_currency_code;
	}

	public void setQuote_currency_code(String quote_currency_code) {
		this.quote_currency_code = quote_currency_code;
	}

	/**
	 * Returns quote_id as stored; unlike CartEntry.getQuoteId, no fallback to another id is
	 * applied here.
	 */
	public String getQuote_id() {
		return quote_id;
	}

	public void setQuote_id(String quote_id) {
		this.quote_id = quote_id;
	}

	public String getRemote_ip() {
		return remote_ip;
	}

	public void setRemote_ip(String remote_ip) {
		this.remote_ip = remote_ip;
	}

	public String getReserved_order_id() {
		return reserved_order_id;
	}

	public void setReserved_order_id(String reserved_order_id) {
		this.reserved_order_id = reserved_order_id;
	}

	/**
	 * Returns the held instance, so edits to it change this cart's shipping address directly.
	 */
	public CartInfoShippingAddress getShipping_address() {
		return shipping_address;
	}

	/**
	 * Passing null replaces the eager default, after which getShipping_address returns null.
	 */
	public void setShipping_address(CartInfoShippingAddress shipping_address) {
		this.shipping_address = shipping_address;
	}

	public String getShipping_date_time() {
		return shipping_date_time;
	}

	public void setShipping_date_time(String shipping_date_time) {
		this.shipping_date_time = shipping_date_time;
	}

	public String getStore_currency_code() {
		return store_currency_code;
	}

	public void setStore_currency_code(String store_currency_code) {
		this.store_currency_code = store_currency_code;
	}

	public String getStore_id() {
		return store_id;
	}

	public void setStore_id(String store_id) {
		this.store_id = store_id;
	}

	public String getStore_to_base_rate() {
		return store_to_base_rate;
	}

	public void setStore_to_base_rate(String store_to_base_rate) {
		this.store_to_base_rate = store_to_base_rate;
	}

	public String getStore_to_quote_rate() {
		return store_to_quote_rate;
	}

	public void setStore_to_quote_rate(String store_to_quote_rate) {
		this.store_to_quote_rate = store_to_quote_rate;
	}

	/**
	 * Follows the same rule as the other money getters, except that a failed parse is printed
	 * before "0.00" is returned.
	 */
	public String getSubtotal() {

		String money = "0.00";
		try {
			money = String.format("%.2f", Double.parseDouble(subtotal));
		} catch (Exception e) {
			// Because the parse runs on every call, a missing or non-numeric subtotal prints a
			// stack trace each time it is read.
			e.printStackTrace();

		}
		return money;

	}

	/**
	 * Raw text is kept; getSubtotal reformats it each time it is read.
	 */
	public void setSubtotal(String subtotal) {
		this.subtotal = subtotal;
	}

	/**
	 * Returned raw, unlike getSubtotal, so no two-decimal formatting or "0.00" fallback applies.
	 */
	public String getSubtotal_with_discount() {
		return subtotal_with_discount;
	}

	public void setSubtotal_with_discount(String subtotal_with_discount) {
		this.subtotal_with_discount = subtotal_with_discount;
	}

	public String getTrigger_recollect() {
		return trigger_recollect;
	}

	public void setTrigger_recollect(String trigger_recollect) {
		this.trigger_recollect = trigger_recollect;
	}

	public String getUpdated_at() {
		return updated_at;
	}

	public void setUpdated_at(String updated_at) {
		this.updated_at = updated_at;
	}

}
