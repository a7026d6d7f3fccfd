/*
 * Loads the detail of one past order. start puts the order id into the request data and stops when
 * no user is logged in. The JSON reply is then parsed into HistoryDetail, and either its data or
 * its message is passed on.
 */
package com.ixrenex.shopping.ModelsLoader;

import com.ixrenex.shopping.Api;
import com.ixrenex.shopping.Entry.HistoryDetail;
import com.ixrenex.shopping.Helper.AppDataHelper;
import com.ixrenex.shopping.Helper.LOG;
import com.google.gson.Gson;

import java.util.HashMap;

public class PurchaseHistoryDetailLoader extends ModelMaster
{

	private String orderId;

	@Override
	public String getURL()
	{
		return Api.getAllPurchaseHistoryDetail();
	}

	@Override
	public void start()
	{
		// The request data is built before the login check, so it is set even when no request goes
		// out.
		final HashMap<String, Object> data = new HashMap<String, Object>();
		data.put("orderId", getOrderId());
		setData(data);

		// Check logged in user
		if (AppDataHelper.getInstance().getUser() == null)
		{
			// With no user, the failure is reported at once and super.start is never reached.
			// setOrderId must be called before start, or orderId is sent as null.
			super.onLoadDataFailed("Please Login.");
			return;
		}

		super.start();
	}

	@Override
	protected void onLoadDataSuccess(Object obj)
	{
		String json = obj.toString();
		try
		{
			HistoryDetail data = new Gson().fromJson(json, HistoryDetail.class);

			if (data.getSuccess())
			{
				
				super.onLoadDataSuccess(data.getData());
			}
			else
				super.onLoadDataFailed(data.getMsg());

		}
		catch (Exception e)
		{
			super.onLoadDataFailed(e.getMessage());
			LOG.e(key, "", e);
		}

	}

	public String getOrderId()
	{
		return orderId;
	}

	public void setOrderId(String orderId)
	{
		this.orderId = orderId;
	}

}
