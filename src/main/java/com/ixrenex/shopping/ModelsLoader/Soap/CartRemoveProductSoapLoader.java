/*
 * Builds the request that removes one cart item and handles the reply. The caller sets the item
 * with setItems before the request runs. getParams turns that item into a one-element JSON array
 * under the productsData key, and getMethod names the remote call. On code 200, onLoadDataSuccess
 * stores the returned quote id as the cart id and clears the temporary cart data in AppDataHelper,
 * then passes the parsed entry on as success. Any other code, or a parse error, is reported as
 * failure.
 */
package com.ixrenex.shopping.ModelsLoader.Soap;

import com.ixrenex.shopping.Entry.CartInfoItems;
import com.ixrenex.shopping.Entry.CartProductEntry;
import com.ixrenex.shopping.Entry.CartProductList;
import com.ixrenex.shopping.Helper.AppDataHelper;
import com.ixrenex.shopping.Helper.LOG;
import com.ixrenex.shopping.ModelsLoader.SoapModelMaster;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class CartRemoveProductSoapLoader extends SoapModelMaster {

    private CartInfoItems item;

    @Override
    public Map<String, String> getParams() {
        Map<String,String> data = new HashMap<>();
        data.put("productsData", getCartProductListJson());
        return data;
    }

    @Override
    public String getMethod() {
        return "cart_product.remove";
    }

    @Override
    protected void onLoadDataSuccess(Object response) {
        String json_result = response.toString();
        // Strips byte order mark characters, which would otherwise stop Gson from parsing the
        // JSON.
        json_result = json_result.replace("\uFEFF", "");

        try {
            CartProductEntry result = new Gson().fromJson(json_result,
                    CartProductEntry.class);

            if (result.getCode().equals("200")) {
                AppDataHelper.getInstance().setCartId(result.getData()
                        .getQuoteId());
                AppDataHelper.getInstance().clearTmpCartData();
                super.onLoadDataSuccess(result);
            } else {
                super.onLoadDataFailed(result.getMsg());
            }
        } catch (Exception e) {
            super.onLoadDataFailed(e.getMessage());
            LOG.e(key, "", e);
        }
    }

    public void setItems(CartInfoItems item) {
        this.item = item;
    }

    private ArrayList<CartProductList> getCartProductLists(){
        ArrayList<CartProductList> datas = new ArrayList<>();
            // item must already be set, because without a setItems call this line throws a
            // NullPointerException.
            String productId = item.getProduct_id();
            String qty = item.getQty();
            CartProductList data = new CartProductList();
            data.setProduct_id(productId);
            data.setQty(qty);
            datas.add(data);
        return datas;
    }

    private String getCartProductListJson(){
        Gson gson = new Gson();
        return gson.toJson(getCartProductLists());
    }
}
