/*
 * Searches products by keyword. The keyword is URL-encoded into the search URL, and when an area
 * store is selected, self-pickup and that store are added to the request data. The reply has any
 * byte order mark removed, is parsed into Products and is passed on without a success check.
 */
package com.ixrenex.shopping.ModelsLoader;

import android.text.TextUtils;

import com.ixrenex.shopping.Api;
import com.ixrenex.shopping.Entry.Products;
import com.ixrenex.shopping.Helper.AppDataHelper;
import com.ixrenex.shopping.Helper.LOG;
import com.google.gson.Gson;

import java.net.URLEncoder;
import java.util.HashMap;

public class SearchLoader extends ModelMaster
{
	String keyword = "";

	public SearchLoader()
	{
		// The area store is read once here, so a store chosen after construction is not sent.
		if (!TextUtils
				.isEmpty(AppDataHelper.getInstance().getAreaStore()))
		{
			HashMap<String, Object> data = new HashMap<String, Object>();

			data.put("pickup_option", "self");
			data.put("area_store",
					AppDataHelper.getInstance().getAreaStore());
			setData(data);
		}
	}

	@Override
	public String getURL()
	{
		return Api.getProductSearch(keyword);
	}

	public void setKeyword(String keyword)
	{
		// URLEncoder.encode without a charset uses the platform default encoding and turns spaces
		// into '+', e.g. "red tea" becomes "red+tea".
		this.keyword = URLEncoder.encode(keyword);
	}

	@Override
	protected void onLoadDataSuccess(Object obj)
	{

		try
		{
			String json = obj.toString();
			// Strip byte order mark
			json = json.replace("\uFEFF", "");

			Products products = new Gson().fromJson(json,
					Products.class);

			super.onLoadDataSuccess(products);

		}
		catch (Exception e)
		{
			super.onLoadDataFailed(e.getMessage());
			LOG.e(key, "", e);
		}
	}

}
