/*
 * Carries cart and order identifiers as strings, each starting empty rather than null, with
 * getQuoteId falling back to the cart id.
 */
package com.ixrenex.shopping.Entry;

import android.text.TextUtils;

public class CartEntry extends CoreEntry {

	String quoteId = "";

	String order_id = "";

	public String getCart_id() {
		return cart_id;
	}

	public void setCart_id(String cart_id) {
		this.cart_id = cart_id;
	}

	String cart_id = "";
	String custom_order_id="";
	
	
	/**
	 * A null or empty quoteId returns cart_id instead; e.g. quoteId "" with cart_id "42" yields
	 * "42", and both empty yields "".
	 */
	public String getQuoteId() {
		return TextUtils.isEmpty(quoteId) ? getCart_id() : quoteId;
	}

	public void setQuoteId(String quoteId) {
		this.quoteId = quoteId;
	}

	public String getOrder_id() {
		return order_id;
	}

	public void setOrder_id(String order_id) {
		this.order_id = order_id;
	}

	public String getCustom_order_id() {
		return custom_order_id;
	}

	public void setCustom_order_id(String custom_order_id) {
		this.custom_order_id = custom_order_id;
	}
	
	

}
