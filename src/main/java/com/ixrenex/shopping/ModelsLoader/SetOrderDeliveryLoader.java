/*
 * Sends the delivery or pickup choice for an order. start reads the pickup mode, store data,
 * invoice flag and pickup time from AppDataHelper, builds the request data and only then starts
 * the request. The reply is parsed into SetOrderDelivery. setOrderId should be called before
 * start, or the empty default id is sent.
 */
package com.ixrenex.shopping.ModelsLoader;

import com.ixrenex.shopping.Api;
import com.ixrenex.shopping.Entry.DistrictStoresData;
import com.ixrenex.shopping.Entry.SetOrderDelivery;
import com.ixrenex.shopping.Entry.TimePickupEntry;
import com.ixrenex.shopping.Helper.AppDataHelper;
import com.google.gson.Gson;

import java.util.HashMap;

public class SetOrderDeliveryLoader extends ModelMaster
{
	String orderId = "";

	@Override
	public void start()
	{
		TimePickupEntry pickupTimeData = AppDataHelper.getInstance().getPickupTime();
		final HashMap<String, Object> data = new HashMap<String, Object>();

		DistrictStoresData districtStoresData = AppDataHelper.getInstance().getDistrictStoresData();
		String pickupOptions = "";

		// A pickupAt of "delivery", in any letter case, sends the store id as areaid; any other
		// value counts as pickup and sends the branch id instead. pickupAt, the district store
		// data and the pickup time must all be non-null, or start throws before any request is
		// made.
		if (AppDataHelper.getInstance().getPickupAt().equalsIgnoreCase("delivery"))
		{
			pickupOptions = "Delivery";
			data.put("areaid", districtStoresData.getStore_id());
		}
		else
		{
			pickupOptions = "Pickup";
			data.put("branchid", districtStoresData.getBranchId());
		}

		data.put("orderId", orderId);

		data.put("pickupoption", pickupOptions);
		data.put("fromapp", "mobile");
		data.put("deviceinfo", "android");
		data.put("needinv", AppDataHelper.getInstance().getNeedInv());
		data.put("shipdate", pickupTimeData.getDateFormated());

		setData(data);
		super.start();
	}

	@Override
	public String getURL()
	{
		return Api.getSetOrderDelivery();
	}

	@Override
	protected void onLoadDataSuccess(Object obj)
	{
		try
		{
			String json = obj.toString();
			// Strip byte order mark
			json = json.replace("\uFEFF", "");

			// Drop an empty "data" array before parsing
			json = json.replace(",\"data\":[]", "");
			// Example: {"success":false,"msg":"x","data":[]} becomes {"success":false,"msg":"x"}.
			// Only that exact text, with its leading comma and no spaces, is removed.
			SetOrderDelivery data = new Gson().fromJson(json,
					SetOrderDelivery.class);

			// When success is false, the server message is passed on as the failure text.
			if (data.getSuccess())

				super.onLoadDataSuccess(data.getData());
			else

				super.onLoadDataFailed(data.getMsg());
		}
		catch (Exception e)
		{
			// An empty or malformed reply is reported as a failure.
			super.onLoadDataFailed(e.getMessage());
		}
	}

	public void setOrderId(String orderId)
	{
		this.orderId = orderId;
	}
}
