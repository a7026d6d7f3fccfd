/*
 * Registers a new member in two chained requests. The constructor maps a UserInfo into the
 * registration fields, and a successful reply supplies the new member id, which is written back
 * into that same UserInfo. An AddAddressLoader is then started with this loader as its listener.
 * Its success or failure becomes this loader's own result, so a successful registration is
 * reported only after the address step has finished.
 */
package com.ixrenex.shopping.ModelsLoader;

import android.text.TextUtils;

import com.ixrenex.shopping.Api;
import com.ixrenex.shopping.Entry.Register.RegisterEntry;
import com.ixrenex.shopping.Entry.Register.UserInfo;
import com.ixrenex.shopping.Helper.LOG;
import com.google.gson.Gson;

import java.util.HashMap;

public class RegisterLoader extends ModelMaster implements ModelStatusListener {
	UserInfo userInfo;

	public RegisterLoader(UserInfo info) {
		this.userInfo = info;
		final HashMap<String, Object> data = new HashMap<String, Object>();
		// city and group are fixed values and are not taken from the UserInfo.
		data.put("city", "-");
		data.put("email", info.getEmail());
		data.put("group", "Personal");
		// When no ID card number is given, the passport number is sent under the same idcard name.
		if (TextUtils.isEmpty(info.getIdcard()))
			data.put("idcard", info.getPassport());
		else
			data.put("idcard", info.getIdcard());
		data.put("mobile", info.getMobile());
		data.put("name", info.getName());
		data.put("surname", info.getSurname());
		data.put("pwd", info.getPassword());

		setData(data);

	}

	@Override
	public String getURL() {
		return Api.getRegister();
	}

	@Override
	protected void onLoadDataSuccess(Object obj) {
		String json = obj.toString();

		try {
			Gson gson = new Gson();
			RegisterEntry newUserInfo = gson.fromJson(json, RegisterEntry.class);
			if (newUserInfo.getSuccess()) {
				// The member id is stored on the shared UserInfo before that object is handed to
				// AddAddressLoader.
				userInfo.setMemberId(newUserInfo.getData().getMemberId());

				{ // Auto add Address
					AddAddressLoader addAddressLoader = new AddAddressLoader(userInfo);
					// With this loader as listener, the address result comes back through the two
					// key-based callbacks below.
					addAddressLoader.setModelStatusListener(this);

					addAddressLoader.start();

				}

			} else {
				super.onLoadDataFailed(newUserInfo.getMsg());
			}
		} catch (Exception e) {
			super.onLoadDataFailed(e.getMessage());
			LOG.e(key, "", e);
		}
	}

	/**
	 * Called by the address loader, whose value becomes the result of the registration.
	 */
	@Override
	public void onLoadDataSuccess(String key, Object value) {
		super.onLoadDataSuccess(value);
	}

	@Override
	public void onLoadDataFailed(String key, String msg) {
		super.onLoadDataFailed(msg);
	}

	@Override
	public void onNetworkError() {
		super.onNetworkError();

	}

}
