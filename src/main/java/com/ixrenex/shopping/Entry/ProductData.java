/*
 * Holds one product's catalog text and turns some of it into display values on read. getPrice and
 * getSpecialPrice replace each ".0000" with ".00" and write the result back into the field, while
 * getDiscount and getStockqty parse text into whole numbers that fall back to 0 on bad input.
 * Every field starts non-null, product_id as "0" and stockqty as "-1", so an unset stock reads as
 * -1.
 */
package com.ixrenex.shopping.Entry;

import android.text.TextUtils;

import com.ixrenex.shopping.Helper.LOG;

public class ProductData extends CoreEntry {
	
	/**
	 * Fields have no access modifier, so classes in this package can read and write them directly,
	 * bypassing the getters' rewriting.
	 */
	String product_id = "0";
	String sku = "";
	String name = "";
	String set = "";
	String type = "";
	String image = "";
	String small_image = "";
	String price = "";
	String specialPrice = "";
	String discontinued = "";
	String shortDescription = "";
	String additionalInformation = "";
	String description = "";
	String stockqty = "-1";


	public String getProduct_id() {
		return product_id;
	}

	public void setProduct_id(String product_id) {
		this.product_id = product_id;
	}

	public String getSku() {
		return sku;
	}

	public void setSku(String sku) {
		this.sku = sku;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getSet() {
		return set;
	}

	public void setSet(String set) {
		this.set = set;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public  String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public String getSmall_image() {
		return small_image;
	}

	public void setSmall_image(String small_image) {
		this.small_image = small_image;
	}


	/**
	 * Rewrites the field itself, so the shortened text persists for later reads: "12.0000" becomes
	 * "12.00", while "12.5000" has no ".0000" and stays. Empty text returns "n/a" but the field
	 * stays empty; price must not be null.
	 */
	public String getPrice() {
		price = price.replace(".0000", ".00");
		return TextUtils.isEmpty(price) ? "n/a" : price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	/**
	 * Unlike getPrice, empty text is returned as "" rather than "n/a", and null passes through as
	 * null.
	 */
	public String getSpecialPrice() {
		if(specialPrice == null){
			return null;
		}
		else{
			specialPrice = specialPrice.replace(".0000", ".00");
			return specialPrice;
		}

	}

	public void setSpecialPrice(String specialPrice) {
		this.specialPrice = specialPrice;
	}

	public String getDiscontinued() {
		return  discontinued;
	}

	public void setDiscontinued(String discontinued) {
		this.discontinued = discontinued;
	}

	public String getShortDescription() { return shortDescription; }

	public void setShortDescription(String shortDescription) {
		this.shortDescription = shortDescription;
	}

	public String getAdditionalInformation() {
		return additionalInformation;
	}

	public void setAdditionalInformation(String additionalInformation) {
		this.additionalInformation = additionalInformation;
	}

	/**
	 * The marker is coloured in the returned text only; the field keeps the plain description.
	 * description must not be null, because replace is called on it.
	 */
	public String getDescription() {
		return description.replace("BCMS050", "<font color='#8cbb00'>BCMS050</font>");
	}

	public void setDescription(String description) {
		this.description = description;
	}
	
	/**
	 * Prices parse as decimals and the difference is truncated toward zero. Prices "100.00" and
	 * "80" give 20. An empty or null specialPrice, or text that does not parse, gives 0.
	 */
	public int getDiscount() {
		int discount = 0;
		
		if(!TextUtils.isEmpty(specialPrice)) {
		
			try {
				
				double tempPrice = Double.parseDouble(specialPrice);
				double defaultPrice = Double.parseDouble(price);
				
				// A specialPrice above price gives a negative result: price "80" with specialPrice
				// "100" gives -20.
				discount = (int) (defaultPrice - tempPrice);
				
			} catch(Exception ex) {
				
			}
			
		}
		
		return discount;
		
	}

	/**
	 * An unset stock reads -1 from the "-1" default; "3.7" gives 3, and text that does not parse,
	 * including null, gives 0. The int cast clamps values beyond int range. The raw and parsed
	 * values go to LOG.d on every call.
	 */
	public int getStockqty() {
		LOG.d("Stockqty", "stockqty :: " + stockqty );
		double tmp = 0;
		try {

			tmp = Double.valueOf(stockqty);

		} catch(Exception ex) {

		}
		LOG.d("Stockqty","stockqty int :: " + tmp );
		return (int) tmp;
	}

	public void setStockqty(String stockqty) {
		this.stockqty = stockqty;
	}
	
}
