/*
 * Wraps a list of user addresses that starts empty, so getData returns non-null until
 * setData(null) is called.
 */
package com.ixrenex.shopping.Entry;

import java.util.ArrayList;

public class AllAddress extends CoreEntry {

	ArrayList<UserAddressEntry> data=new ArrayList<UserAddressEntry>();

	public ArrayList<UserAddressEntry> getData() {
		return data;
	}

	public void setData(ArrayList<UserAddressEntry> data) {
		this.data = data;
	}

}
