/*
 * Sends only the cart's shipping and billing address pair, through "cart_customer.addresses".
 * getParams builds a JSON array of two address objects, shipping then billing, from the user,
 * address and tax address in AppDataHelper, all of which must be non-null. If a tax invoice is
 * wanted, billing comes from the tax address and carries the tax number. Otherwise it is a copy of
 * shipping. On a "200" reply, the cart id is updated and the temporary cart is cleared before
 * listeners are told.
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

public class CartCustomerAddressesSoapLoader extends SoapModelMaster {

    @Override
    public Map<String, String> getParams() {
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

        // The user's and then the address's serialized fields become base entries, and address
        // keys win on name clashes because they are added last.
        Map<String, String> dataUserMap = gson.fromJson(gson.toJson(user), type);
        Map<String, String> dataAddressMap = gson.fromJson(gson.toJson(address), type);
        dataShipping.putAll(dataUserMap);
        dataShipping.putAll(dataAddressMap);

        // The explicit values below replace any copied fields with the same keys.
        dataShipping.put("firstname", user.getName());
        dataShipping.put("lastname", user.getSurname());
        dataShipping.put("is_default_shipping", "0");
        dataShipping.put("is_default_billing", "0");
        dataShipping.put("country_id", "TH");
        dataShipping.put("company", "BigC");
        dataShipping.put("street", address.getStreet());
        dataShipping.put("city", address.getCity());
        // district and district_id both get the district id. region gets the region id, and
        // province gets the region name.
        dataShipping.put("district", address.getDistrictId());
        dataShipping.put("district_id", address.getDistrictId());
        dataShipping.put("region", address.getRegionId());
        dataShipping.put("postcode", address.getPostcode());
        dataShipping.put("telephone", address.getTelephone());
        dataShipping.put("province", address.getRegion());
        dataShipping.put("mode", "shipping");
        // The shipping JSON is frozen here, before taxvat is set, so it keeps mode "shipping" and
        // has no taxvat key.
        String shipping = gson.toJson(dataShipping);

        // This empty taxvat only appears in the billing copy made in the else branch.
        dataShipping.put("taxvat", "");

        // With a tax invoice, billing is built from scratch out of the tax address, without the
        // copied user fields.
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

            // The tax number and the branch number are joined by a comma. For example, "1234" and
            // "00000" become "1234,00000".
            dataBilling.put("taxvat", addressTax.getTax_no() + "," + addressTax.getTax_branch_no());

            String billing = gson.toJson(dataBilling);
            Map<String, String> data = new HashMap<>();
            // The two objects are wrapped in a hand-built JSON array, and the extra spaces before
            // the comma do not change its meaning.
            data.put("customerAddressData", "[" + shipping + "  ," + billing + "]");
            return data;
        } else {
            // Billing address is the same as the shipping address
            dataShipping.put("mode", "billing");
            // Billing is the shipping map relabelled as "billing", so both addresses are identical
            // apart from mode and taxvat.
            String billing = gson.toJson(dataShipping);
            Map<String, String> data = new HashMap<>();
            data.put("customerAddressData", "[" + shipping + "  ," + billing + "]");
            return data;
        }
    }

    @Override
    public String getMethod() {
        return "cart_customer.addresses";
    }

    @Override
    protected void onLoadDataSuccess(Object response) {
        String dataStr = response.toString().replace("\uFEFF", "");

        try {
            CartProductEntry data = new Gson().fromJson(dataStr, CartProductEntry.class);
            if (data.getCode().equals("200")) {//OK
                // The returned quote id replaces the stored cart id before listeners run.
                AppDataHelper.getInstance().setCartId(data.getData().getQuoteId());
                AppDataHelper.getInstance().clearTmpCartData();
                super.onLoadDataSuccess(data);
            } else {//FAIL
                super.onLoadDataFailed(data.getMsg());
            }
        } catch (Exception e) {
            super.onLoadDataFailed(e.getMessage());
            LOG.e(key, "",e);
        }
    }
}
