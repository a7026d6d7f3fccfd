/*
 * Holds a list of SimpleEntry items as data, which stays null until setData runs.
 */
package com.ixrenex.shopping.Entry;

import java.util.ArrayList;

public class AddressRegion extends CoreEntry {

	private ArrayList<SimpleEntry> data;

	public ArrayList<SimpleEntry> getData() {
		return data;
	}

	public void setData(ArrayList<SimpleEntry> data) {
		this.data = data;
	}

}
