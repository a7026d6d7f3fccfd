/*
 * Base for requests sent to the host as form POSTs. start builds a Volley StringRequest whose body
 * comes from getDataParam. That method merges shared fields (method name, store id, language,
 * session id and, when present, the cart id) with the subclass's getParams. Replies go to
 * onLoadDataSuccess and Volley errors to onLoadDataFailed. Subclasses override these to parse,
 * while the base versions forward to the ModelStatusListener under key and do nothing when no
 * listener is set.
 */
package com.ixrenex.shopping.ModelsLoader;

import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.ixrenex.shopping.AppController;
import com.ixrenex.shopping.BuildConstant;
import com.ixrenex.shopping.Helper.AppDataHelper;
import com.ixrenex.shopping.Helper.AppPreferences;
import com.ixrenex.shopping.Helper.LOG;

import java.util.HashMap;
import java.util.Map;

public abstract class SoapModelMaster {
	ModelStatusListener modelStatusListener;
	/**
	 * key defaults to the concrete subclass's simple name, e.g. a subclass CartLoader reports as
	 * "CartLoader". It tags log lines and every listener callback.
	 */
	public String key = getClass().getSimpleName();

	/**
	 * start calls this for the request and again when clearing the cache, so an override should
	 * return the same value each time.
	 */
	public String getURL() {
		return BuildConstant.getHost();
	}

	public abstract Map<String, String> getParams();

	public abstract String getMethod();

	public SoapModelMaster() {

	}

	public SoapModelMaster(String key) {
		this.key = key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	// Request to server
	public void start() {
		LOG.e(key, "URL : " + getURL());
		StringRequest strReq = new StringRequest(Request.Method.POST, getURL(),
				new Response.Listener<String>() {
					@Override
					public void onResponse(String response) {
						LOG.d(key, response);
						LOG.d(key, "onResponse: " + response);
						onLoadDataSuccess(response);

						AppController.getInstance().getRequestQueue().getCache().remove(getURL());
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						LOG.d(key, "StringRequest Error: " + error.getMessage());

						// Every Volley error, such as a failed connection or an error status, is
						// reported as a load failure with its message, which may be null.
						// onNetworkError is not called from here.
						onLoadDataFailed(error.getMessage());
					}
				}) {

			@Override
			protected Map<String, String> getParams() {
				// Volley asks for the params when it builds the body, so session, cart and
				// language are read at send time, not when start is called.
				return SoapModelMaster.this.getDataParam();
			}

		};

		// Adding request to request queue
		AppController.getInstance().addToRequestQueue(strReq);
	}

	/**
	 * The shared fields go in first and putAll runs last, so a subclass parameter with the same
	 * name, e.g. storeId, replaces the shared value.
	 */
	Map<String, String> getDataParam() {
		LOG.d(key, "getMethod : " + getMethod());

		Map<String, String> data = new HashMap<String, String>();
		data.put("method", getMethod());

		data.put("storeId", AppDataHelper.getInstance().getStoreId());
		// Lang
		data.put("lang", AppPreferences.getInstance().getSaved("lang"));

		data.put("sessionid", AppDataHelper.getInstance().getSessionid());

		// quoteid is sent only when a cart id exists.
		if (!TextUtils.isEmpty(AppDataHelper.getInstance().getCartId())) {
			data.put("quoteid", AppDataHelper.getInstance().getCartId());
		}

		// getParams is called up to three times here, so it should build the same map each time. A
		// null or empty map adds no fields.
		if (getParams() != null && getParams().size() > 0) {
			data.putAll(getParams());
		}

		// Only parameter names are logged, values may hold the session id
		LOG.d(key, "getDataParam : " + data.keySet());
		if (getMethod().equals("cart.order")) {
			LOG.d(key, "----------cart.order-----------");
		}
		LOG.d(key, "---------------------");

		return data;
	}

	public void setModelStatusListener(ModelStatusListener modelStatusListener) {
		this.modelStatusListener = modelStatusListener;

	}

	/**
	 * The base version does no parsing. Overrides call it to hand their parsed result to the
	 * listener.
	 */
	protected void onLoadDataSuccess(Object obj) {
		if (modelStatusListener != null)

			modelStatusListener.onLoadDataSuccess(key, obj);
	}

	protected void onLoadDataFailed(String msg) {
		if (modelStatusListener != null)
			modelStatusListener.onLoadDataFailed(key, msg);
	}

	protected void onNetworkError() {
		if (modelStatusListener != null)
			modelStatusListener.onNetworkError();
	}
}
