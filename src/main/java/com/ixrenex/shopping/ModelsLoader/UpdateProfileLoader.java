/*
 * Sends a member's edited profile. The constructor copies the member id, email, identity number,
 * mobile number and names from a UserInfo into the request data. A successful reply is passed on
 * as the string "Success" instead of parsed data, and a failed one passes its server message.
 */
package com.ixrenex.shopping.ModelsLoader;

import android.text.TextUtils;

import com.ixrenex.shopping.Api;
import com.ixrenex.shopping.Entry.Register.UserInfo;
import com.ixrenex.shopping.Entry.SimpleEntry;
import com.ixrenex.shopping.Helper.LOG;
import com.google.gson.Gson;

import java.util.HashMap;

public class UpdateProfileLoader extends ModelMaster
{

	UserInfo userInfo;

	public UpdateProfileLoader(UserInfo info)
	{
		userInfo = info;
		HashMap<String, Object> data = new HashMap<String, Object>();
		data.put("memberId", info.getMemberId());

		data.put("email", info.getEmail());

		// When no ID card number is given, the passport number is sent as idcard. The password is
		// not part of this request.
		if (TextUtils.isEmpty(info.getIdcard()))
			data.put("idcard", info.getPassport());
		else
			data.put("idcard", info.getIdcard());

		data.put("mobile", info.getMobile());
		data.put("name", info.getName());
		data.put("surname", info.getSurname());

		setData(data);
	}

	@Override
	public String getURL()
	{
		return Api.getCustomerUpdate();
	}

	@Override
	protected void onLoadDataSuccess(Object obj)
	{
		String json = obj.toString();
		try
		{

			SimpleEntry data = new Gson().fromJson(json,
					SimpleEntry.class);

			if (data.getSuccess())
			{
				// Listeners receive only this fixed text, not the updated profile.
				super.onLoadDataSuccess("Success");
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
}
