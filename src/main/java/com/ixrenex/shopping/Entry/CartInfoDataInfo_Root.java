/*
 * Wraps a single CartInfoData under data, which stays null until setData is called.
 */
package com.ixrenex.shopping.Entry;

public class CartInfoDataInfo_Root extends CoreEntry {

	private CartInfoData data;

	public CartInfoData getData() {
		return data;
	}

	public void setData(CartInfoData data) {
		this.data = data;
	}
}
