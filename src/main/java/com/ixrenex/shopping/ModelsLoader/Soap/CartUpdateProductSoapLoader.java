/*
 * Sends new quantities for a list of cart items and records the cart id the server returns.
 * setItems must be called first. getParams copies each item's product id and quantity into a
 * CartProductList and serialises the list with Gson under the products key. On code 200 the
 * reply's quote id becomes the cart id and the parsed entry is passed on as success. Unlike
 * removal, this leaves the temporary cart data untouched.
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

public class CartUpdateProductSoapLoader extends SoapModelMaster {

    ArrayList<CartInfoItems> items;


    @Override
    public Map<String, String> getParams() {
        Map<String,String> data = new HashMap<>();
        data.put("products", getCartProductListJson());
        return data;
    }

    public void setItems(ArrayList<CartInfoItems> items){
        this.items = items;
    }

    private ArrayList<CartProductList> getCartProductLists(){
        ArrayList<CartProductList> datas = new ArrayList<>();
        // An empty list yields an empty JSON array, while a null list, left by never calling
        // setItems, throws a NullPointerException.
        for(CartInfoItems item : items){
            String productId = item.getProduct_id();
            String qty = item.getQty();
            CartProductList data = new CartProductList();
            data.setProduct_id(productId);
            data.setQty(qty);
            datas.add(data);
        }
        return datas;
    }

    private String getCartProductListJson(){
        Gson gson = new Gson();
        return gson.toJson(getCartProductLists());
    }

    @Override
    public String getMethod() {
        return "cart_product.update";
    }

    @Override
    protected void onLoadDataSuccess(Object response) {
        String json_result = response.toString();
        json_result = json_result.replace("\uFEFF", "");

        try {
            CartProductEntry result = new Gson().fromJson(json_result,
                    CartProductEntry.class);

            if (result.getCode().equals("200")) {
                // A 200 reply without data throws here, and the catch below reports it as failure.
                AppDataHelper.getInstance().setCartId(result.getData()
                        .getQuoteId());
                super.onLoadDataSuccess(result);
            } else {
                super.onLoadDataFailed(result.getMsg());
            }
        } catch (Exception e) {
            super.onLoadDataFailed(e.getMessage());
            LOG.e(key, "", e);
        }
    }
}
