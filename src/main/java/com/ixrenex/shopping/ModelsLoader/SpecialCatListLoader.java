/*
 * Loads a special category by id, defaulting to the preset cat_id. It passes on the parsed
 * category data, or the server message when the reply reports failure.
 */
package com.ixrenex.shopping.ModelsLoader;

import com.ixrenex.shopping.Api;
import com.ixrenex.shopping.Entry.SpecialCategoryRoot;
import com.google.gson.Gson;

public class SpecialCatListLoader extends ModelMaster
{
	String cat_id = "17770";

	@Override
	public String getURL()
	{
		return Api.getSpecialCat(cat_id);
	}

	/**
	 * getURL reads cat_id, so a new id applies to the next URL built.
	 */
	public void setCat_id(String cat_id)
	{
		this.cat_id = cat_id;
	}

	@Override
	protected void onLoadDataSuccess(Object obj)
	{
		try
		{
			String json = obj.toString();
			// Strip byte order mark
			json = json.replace("\uFEFF", "");

			SpecialCategoryRoot root = new Gson().fromJson(json,
					SpecialCategoryRoot.class);

			if (root.getSuccess())
			{
				super.onLoadDataSuccess(root.getData());
			}
			else
			{
				super.onLoadDataFailed(root.getMsg());
			}
		}
		catch (Exception e)
		{
			// An empty or malformed reply is reported as a failure.
			super.onLoadDataFailed(e.getMessage());
		}

	}

}
