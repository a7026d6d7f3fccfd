/*
 * Fetches the province list, parses the JSON reply with Gson and, when the reply reports success,
 * stores the list in AppDataHelper before passing it on. Otherwise the server message, or the
 * message of a parse exception, is reported as a failure. The class also implements
 * ModelStatusListener, and a success reported to it through that interface is forwarded as its own
 * result.
 */
package com.ixrenex.shopping.ModelsLoader;

import com.ixrenex.shopping.Api;
import com.ixrenex.shopping.Entry.Provinces;
import com.ixrenex.shopping.Helper.AppDataHelper;
import com.ixrenex.shopping.Helper.LOG;
import com.google.gson.Gson;

public class ProvincesLoader extends ModelMaster implements ModelStatusListener {

	public ProvincesLoader() {
		setData(null);
	}

	@Override
	public String getURL() {
		return Api.getProvinces();
	}

	@Override
	protected void onLoadDataSuccess(Object obj) {
		String json = obj.toString();
		try {
			Provinces data = new Gson().fromJson(json, Provinces.class);
			// Gson parses an empty reply to null, so this call then throws and the catch reports
			// the failure.
			if (data.getSuccess()) {
				// On success the parsed list is stored in AppDataHelper for later readers, then
				// handed to the listener.
				AppDataHelper.getInstance().setProvinces(data.getData());
				super.onLoadDataSuccess(data.getData());
			} else {
				super.onLoadDataFailed(data.getMsg());
			}

		} catch (Exception e) {
			super.onLoadDataFailed(e.getMessage());
			LOG.e(key, "", e);
		}
	}

	@Override
	public void onLoadDataSuccess(String key, Object value) {
		super.onLoadDataSuccess(value);
	}

	@Override
	public void onLoadDataFailed(String key, String msg) {
		
	}

	@Override
	public void onNetworkError() {
		super.onNetworkError();

	}

}
