/*
 * Creates a cart and fills it in one "cart.create_v2" request. The request carries products,
 * customer data, shipping and billing addresses, payment method and shipping method, all read from
 * the AppDataHelper singleton. The user, address, tax address, payment method and shipping method
 * must therefore be set there before start. getParams builds the parameter map, and
 * setCustomerData and setCustomerAddressDataMap each add one JSON-string entry to it. start does
 * nothing but report failure when the temporary cart is empty. On a "200" reply, the session id
 * and quote id are saved and the temporary cart is cleared before listeners are told.
 */
package com.ixrenex.shopping.ModelsLoader.Soap;

import com.ixrenex.shopping.Entry.CartProductEntry;
import com.ixrenex.shopping.Entry.Register.UserInfo;
import com.ixrenex.shopping.Entry.UserAddressEntry;
import com.ixrenex.shopping.Helper.AppDataHelper;
import com.ixrenex.shopping.Helper.LOG;
import com.ixrenex.shopping.ModelsLoader.SoapModelMaster;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

public class CartCreateSoapLoaderV2 extends SoapModelMaster {

    @Override
    public Map<String, String> getParams() {
        Map<String, String> param_post_data = new HashMap<>();

        param_post_data.put("products", AppDataHelper.getInstance().getProductTmpCartListJson());

        setCustomerData(param_post_data);

        setCustomerAddressDataMap(param_post_data);

        // paymentData is a JSON object with one key, built by hand. For example, a payment method
        // "cod" gives { "method": "cod" }.
        param_post_data.put("paymentData", "{ \"method\": \"" + AppDataHelper.getInstance().getPaymentMethod() + "\" }");
        // The shipping method is sent as a bare string, not wrapped in JSON.
        param_post_data.put("shippingMethod", AppDataHelper.getInstance().getShippingMethod());
        return param_post_data;
    }

    public void start() {
        // If the temporary cart is empty, the base request is never started and listeners get a
        // failure straight away.
        if (AppDataHelper.getInstance().getProductTmpCartSize() > 0) {
            super.start();
        } else {
            LOG.d(key, "AddressRegionEntry is null");
            onLoadDataFailed("AddressRegionEntry is null");
        }
    }

    @Override
    public String getMethod() {
        return "cart.create_v2";
    }

    @Override
    protected void onLoadDataSuccess(Object response) {
        String dataStr = response.toString().replace("\uFEFF", "");
        try {
            CartProductEntry data = new Gson().fromJson(dataStr, CartProductEntry.class);
            if (data.getCode().equals("200")) {//OK
                AppDataHelper.getInstance().setSessionid(data.getSessionid());
                AppDataHelper.getInstance().setCartId(data.getData().getQuoteId());
                // The temporary cart is cleared only after the session id and cart id are stored,
                // and only on a "200" reply. A failed create keeps the products so the request can
                // be retried.
                AppDataHelper.getInstance().clearTmpCartData();
                super.onLoadDataSuccess(data);
            } else {//FAIL
                super.onLoadDataFailed(data.getMsg());
            }
        } catch (Exception e) {
            super.onLoadDataFailed(e.getMessage());
            LOG.e(key, "", e);
        }
    }

    /**
     * Adds a JSON-string "customerData" entry. customer_id is the logged-in user's member id,
     * store_id comes from AppDataHelper, website_id and group_id are fixed at "1", and mode is
     * "customer". getUser must not be null here.
     */
    protected void setCustomerData(Map<String, String> param_post_data) {
        Gson gson_customerData = new Gson();
        Map<String, String> customerData = new HashMap<>();
        customerData.put("customer_id", AppDataHelper.getInstance().getUser().getMemberId());
        customerData.put("website_id", "1");
        customerData.put("group_id", "1");
        customerData.put("store_id", AppDataHelper.getInstance().getStoreId());
        customerData.put("mode", "customer");
        param_post_data.put("customerData", gson_customerData.toJson(customerData));
    }

    /**
     * Adds "customerAddressData" as a JSON array of two address objects, shipping first and
     * billing second. The user, the address and the tax address from AppDataHelper must all be
     * non-null.
     */
    protected void setCustomerAddressDataMap(Map<String, String> param_post_data) {
        //UserInfo
        UserInfo user = AppDataHelper.getInstance().getUser();
        UserAddressEntry address = AppDataHelper.getInstance().getAddress();

        UserAddressEntry addressTax = AppDataHelper.getInstance().getAddressTax();
        //Define Map
        Map<String, String> dataShipping = new HashMap<String, String>();
        Map<String, String> dataBilling = new HashMap<String, String>();
        Gson gson = new Gson();

        //Convert to Map
        Type type = new TypeToken<Map<String, String>>() {
        }.getType();

        // Serializing the user and the address and reading them back as string maps copies every
        // serialized field as a base entry. The address is added second, so its keys override user
        // keys with the same name.
        Map<String, String> dataUserMap = gson.fromJson(gson.toJson(user), type);
        Map<String, String> dataAddressMap = gson.fromJson(gson.toJson(address), type);
        dataShipping.putAll(dataUserMap);
        dataShipping.putAll(dataAddressMap);

        // These explicit puts override any copied fields with the same keys. The country id and
        // company are fixed values.
        dataShipping.put("firstname", user.getName());
        dataShipping.put("lastname", user.getSurname());
        dataShipping.put("is_default_shipping", "0");
        dataShipping.put("is_default_billing", "0");
        dataShipping.put("country_id", "TH");
        dataShipping.put("company", "BigC");
        dataShipping.put("street", address.getStreet());
        dataShipping.put("city", address.getCity());
        // district and district_id both receive the district id.
        dataShipping.put("district", address.getDistrictId());
        dataShipping.put("district_id", address.getDistrictId());
        // region receives the region id, while province below receives the region name from
        // getRegion.
        dataShipping.put("region", address.getRegionId());
        dataShipping.put("postcode", address.getPostcode());
        dataShipping.put("telephone", address.getTelephone());
        dataShipping.put("province", address.getRegion());
        dataShipping.put("mode", "shipping");
        // The shipping JSON is captured at this point, so it has mode "shipping" and none of the
        // later changes, such as taxvat.
        String shipping = gson.toJson(dataShipping);

        // taxvat is added after the shipping snapshot, so it only reaches the billing copy built
        // in the else branch.
        dataShipping.put("taxvat", "");

        // If a tax invoice is wanted, billing uses the separate tax address. Billing starts from
        // an empty map, so it has none of the copied user fields.
        if (addressTax.isWantTax()) {
            dataBilling.put("mode", "billing");

            dataBilling.put("firstname", user.getName());
            dataBilling.put("lastname", user.getSurname());
            dataBilling.put("is_default_shipping", "0");
            dataBilling.put("is_default_billing", "0");
            dataBilling.put("country_id", "TH");
            dataBilling.put("company", "BigC");
            dataBilling.put("street", addressTax.getStreet());
            dataBilling.put("city", addressTax.getCity());
            dataBilling.put("district", addressTax.getDistrictId());
            dataBilling.put("district_id", addressTax.getDistrictId());
            dataBilling.put("region", addressTax.getRegionId());
            dataBilling.put("postcode", addressTax.getPostcode());
            dataBilling.put("telephone", addressTax.getTelephone());
            dataBilling.put("province", addressTax.getRegion());

            // taxvat joins the tax number and the branch number with a comma. For example, "1234"
            // and "00000" give "1234,00000".
            dataBilling.put("taxvat", addressTax.getTax_no() + "," + addressTax.getTax_branch_no());

            String billing = gson.toJson(dataBilling);
            // The array is joined by hand, and the spaces before the comma are only JSON
            // whitespace.
            param_post_data.put("customerAddressData", "[" + shipping + "  ," + billing + "]");
        } else {
            // Billing address is the same as the shipping address
            dataShipping.put("mode", "billing");
            // Billing reuses the shipping map, with mode switched to "billing" and taxvat set to
            // the empty value added above.
            String billing = gson.toJson(dataShipping);
            param_post_data.put("customerAddressData", "[" + shipping + "  ," + billing + "]");
        }
    }
}
