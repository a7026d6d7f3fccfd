/*
 * Holds the app's shared shopping state in one lazily created instance: the session and cart ids,
 * a local cart of product quantities, product image links, store and district choices, pickup
 * time, shipping, payment and price settings, and order ids. The logged-in user and the saved
 * address are not kept in fields; they are stored as JSON strings through AppPreferences, so they
 * survive a restart. The store-pickup versus delivery choice comes from districtStoresData: a
 * branch id means pickup at a store and a store id means delivery. reset() restores most session
 * and checkout fields, but it leaves storeId, provinces, pickupTime, shopPrice, deliveryPrice and
 * the force-update flag as they are.
 */
package com.ixrenex.shopping.Helper;

import android.text.TextUtils;
import android.util.SparseArray;

import com.ixrenex.shopping.Entry.CartInfoData;
import com.ixrenex.shopping.Entry.CartProductList;
import com.ixrenex.shopping.Entry.DistrictStoresData;
import com.ixrenex.shopping.Entry.ProductData;
import com.ixrenex.shopping.Entry.Register.UserInfo;
import com.ixrenex.shopping.Entry.TimePickupEntry;
import com.ixrenex.shopping.Entry.UserAddressEntry;
import com.google.gson.Gson;

import java.util.ArrayList;

public class AppDataHelper {

    String TAG = "AppDataHelper";
    String sessionid = "";
    String cartId = "";
    /**
     * Maps an integer product id to its summed quantity. Only numeric ids ever become keys,
     * because addProductTmpCart returns before storing an id it cannot parse.
     */
    SparseArray<Integer> cartProductTmpSparse = new SparseArray<>();
    /**
     * Maps an integer product id to an image link. It is filled by addLinkImg and read by
     * getLinkImg.
     */
    SparseArray<String> linkImg = new SparseArray<>();
    private String storeId = "10";
    private CartInfoData infoItems = new CartInfoData();
    private UserAddressEntry addressTax = new UserAddressEntry();
    private ArrayList<ProductData> provinces = new ArrayList<ProductData>();
    private String preCartProductId;
    private int preCartProductQty;
    private DistrictStoresData districtStoresData;

    private String pickupAt;
    private TimePickupEntry pickupTime;
    private String shippingMethod = "freeshipping_freeshipping";
    /**
     * The two minimum prices are kept as strings and parsed each time they are read. A value that
     * cannot be parsed reads as 0.
     */
    private String shopPrice = "500";
    private String deliveryPrice = "1500";
    private String paymentMethod = "cashbigc";


    private float grandTotalPrice;

    private String coupon_code;
    private boolean isForceUpdateCart = false;
    private String custom_orderId;
    private String cartProductEntryTmp;

    private String orderId;

    /**
     * Holder-class idiom: the instance is created when getInstance first touches this class, and
     * class initialization makes that creation happen once.
     */
    private static class AppDataHolder {
        private static AppDataHelper instance = new AppDataHelper();
    }

    public static AppDataHelper getInstance() {
        return AppDataHolder.instance;
    }

    /**
     * The cart and image maps and the info and tax objects are replaced with new objects rather
     * than cleared, so a reference a caller already holds keeps the old contents.
     */
    public void reset() {
        sessionid = "";
        cartId = "";
        infoItems = new CartInfoData();
        cartProductTmpSparse = new SparseArray<>();
        addressTax = new UserAddressEntry();
        linkImg = new SparseArray<>();
        preCartProductId = null;
        districtStoresData = null;
        pickupAt = "";
        shippingMethod = "freeshipping_freeshipping";

        preCartProductQty = 0;

        grandTotalPrice = 0;
        paymentMethod = "cashbigc";
        coupon_code = "";
        custom_orderId = "";
        cartProductEntryTmp = "";
        orderId = "";
    }

    /**
     * Clears the local cart in place. Unlike reset, the map object stays the same, so anyone
     * holding it sees it empty.
     */
    public void clearTmpCartData() {
        cartProductTmpSparse.clear();
    }

    public String getSessionid() {
        return sessionid;
    }

    public void setSessionid(String sessionid) {
        this.sessionid = sessionid;
    }

    /**
     * Returns true only when a cart id is set and the flag is on. The flag itself is kept even
     * while there is no cart id.
     */
    public boolean isForceUpdateCart() {
        return !TextUtils.isEmpty(cartId) && isForceUpdateCart;
    }

    public void setIsForceUpdateCart(boolean isForceUpdate) {
        this.isForceUpdateCart = isForceUpdate;
    }

    public String getCartId() {
        return cartId;
    }

    /**
     * A null or empty id is stored as "", so getCartId returns "" rather than null.
     */
    public void setCartId(String cartId) {
        LOG.d("CartId", "CartId : " + cartId);
        if (TextUtils.isEmpty(cartId)) {
            this.cartId = "";
        } else {
            this.cartId = cartId;
        }
    }

    public int getProductTmpCartSize() {
        return cartProductTmpSparse.size();
    }

    /**
     * Emits one entry per map slot in ascending product-id order, because SparseArray keeps its
     * keys sorted. Both id and quantity are turned into strings.
     */
    private ArrayList<CartProductList> getProductTmpCartLists() {
        ArrayList<CartProductList> cartProductLists = new ArrayList<CartProductList>();
        for (int i = 0; i < cartProductTmpSparse.size(); i++) {
            int key = cartProductTmpSparse.keyAt(i);
            int qty = cartProductTmpSparse.get(key);
            CartProductList cartProductList = new CartProductList();
            cartProductList.setProduct_id(String.valueOf(key));
            cartProductList.setQty(String.valueOf(qty));

            cartProductLists.add(cartProductList);
        }
        return cartProductLists;
    }

    /**
     * Serializes the local cart with Gson; an empty cart gives "[]".
     */
    public String getProductTmpCartListJson() {
        Gson gson = new Gson();
        return gson.toJson(getProductTmpCartLists());
    }

    /**
     * Adds qty to any quantity already stored for the product and returns the new total. For
     * example, if product 101 holds 2, adding 3 stores and returns 5. A null or non-numeric id
     * returns -1 and changes nothing. A negative qty lowers the total, and the entry stays in the
     * map.
     */
    public int addProductTmpCart(String productId, int qty) {

        int result = -1;
        try {
            result = Integer.valueOf(productId);
        } catch (Exception e) {
            return result;
        }


        // The default of 0 makes the first add for a product start from zero.
        result = cartProductTmpSparse.get(result, 0) + qty;


        cartProductTmpSparse.put(Integer.valueOf(productId), result);

        LOG.d(TAG, "KEY : " + productId);
        LOG.d(TAG, "QTY : " + result);
        LOG.d(TAG, "-----------");
        return result;
    }

    /**
     * Returns "" when the id is not numeric or no link is stored for it.
     */
    public String getLinkImg(String productId) {
        String result = "";

        int Id = -1;

        try {
            Id = Integer.valueOf(productId);
        } catch (Exception e) {
            return result;
        }

        result = linkImg.get(Id, "");
        return result;
    }

    /**
     * An id that cannot be parsed is ignored silently.
     */
    public void addLinkImg(String productId, String linkImgServer) {

        int Id = -1;

        try {
            Id = Integer.valueOf(productId);
        } catch (Exception e) {
            return;
        }

        linkImg.put(Id, linkImgServer);
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    /**
     * Recreates the object when it is null, even after setInfoItems(null), so callers always get
     * an instance.
     */
    public CartInfoData getInfoItems() {
        if (infoItems == null) {
            infoItems = new CartInfoData();
        }
        return infoItems;
    }

    public void setInfoItems(CartInfoData infoItems) {
        this.infoItems = infoItems;
    }

    /**
     * Reads the JSON stored under "USERLOGIN". It returns null when nothing is saved, when the
     * value is empty, or when parsing throws, since the exception is swallowed.
     */
    public UserInfo getUser() {
        UserInfo user = null;
        try {
            String userInfoSerial = AppPreferences.getInstance().getSaved("USERLOGIN");
            if (TextUtils.isEmpty(userInfoSerial)) {
                return null;
            }
            Gson gson = new Gson();
            user = gson.fromJson(userInfoSerial, UserInfo.class);
        } catch (Exception e) {

        }
        return user;
    }

    /**
     * A null user stores "", which getUser then reads back as null.
     */
    public void setUser(UserInfo user) {
        String userInfoSerial = "";
        if (user != null) {
            Gson gson = new Gson();
            userInfoSerial = gson.toJson(user);
        }
        AppPreferences.getInstance().setSaved("USERLOGIN", userInfoSerial);
    }

    /**
     * Works like getUser, but for the address stored under "ALL_ADDRESS".
     */
    public UserAddressEntry getAddress() {
        UserAddressEntry address = null;
        try {
            String addressSaved = AppPreferences.getInstance().getSaved("ALL_ADDRESS");
            if (TextUtils.isEmpty(addressSaved)) {
                return null;
            }
            Gson gson = new Gson();
            address = gson.fromJson(addressSaved, UserAddressEntry.class);
        } catch (Exception e) {

        }
        return address;
    }

    public void setAddress(UserAddressEntry address) {
        String addressSaved = "";
        if (address != null) {
            Gson gson = new Gson();
            addressSaved = gson.toJson(address);
        }
        AppPreferences.getInstance().setSaved("ALL_ADDRESS", addressSaved);
    }

    /**
     * The tax address lives only in memory, unlike getAddress; getNeedInv reads it.
     */
    public UserAddressEntry getAddressTax() {
        return addressTax;
    }

    public void setAddressTax(UserAddressEntry address) {
        this.addressTax = address;
    }

    public ArrayList<ProductData> getProvinces() {
        return provinces;
    }

    public void setProvinces(ArrayList<ProductData> provinces) {
        this.provinces = provinces;
    }

    public DistrictStoresData getDistrictStoresData() {
        return districtStoresData;
    }

    public void setDistrictStoresData(DistrictStoresData districtStoresData) {
        this.districtStoresData = districtStoresData;
    }

    public String getPreCartProductId() {
        return preCartProductId;
    }

    public void setPreCartProductId(String preCartProductId) {
        this.preCartProductId = preCartProductId;
    }


    public int getPreCartProductQty() {
        return preCartProductQty;
    }

    public void setPreCartProductQty(int preCartProductQty) {
        this.preCartProductQty = preCartProductQty;
    }

    /**
     * Prefers the branch id over the store id and returns null when neither is set. With branch
     * "7" and store "3" the result is "7"; with only store "3" it is "3".
     */
    public String getAreaStore() {

        if (getDistrictStoresData() == null || (TextUtils.isEmpty(getDistrictStoresData().getBranchId()) && TextUtils.isEmpty(getDistrictStoresData().getStore_id()))) {
            return null;
        }
        return !TextUtils.isEmpty(getDistrictStoresData().getBranchId()) ? getDistrictStoresData().getBranchId() : getDistrictStoresData().getStore_id();
    }

    /**
     * Both this and isDelivery return true when both ids are set.
     */
    public boolean isPickupAtStore() {
        return !(getDistrictStoresData() == null || TextUtils.isEmpty(getDistrictStoresData().getBranchId()));
    }

    public boolean isDelivery() {
        return !(getDistrictStoresData() == null || TextUtils.isEmpty(getDistrictStoresData().getStore_id()));
    }


    public TimePickupEntry getPickupTime() {
        return pickupTime;
    }

    public void setPickupTime(TimePickupEntry pickupTime) {
        this.pickupTime = pickupTime;
    }

    public String getShippingMethod() {
        return shippingMethod;
    }

    public void setShippingMethod(String shippingMethod) {
        this.shippingMethod = shippingMethod;
    }

    public String getPickupAt() {
        return pickupAt;
    }

    public void setPickupAt(String pickupAt) {
        this.pickupAt = pickupAt;
    }

    public int getShopPrice() {
        int shopPriceInt = 0;
        try {
            shopPriceInt = Integer.parseInt(shopPrice);
        } catch (Exception e) {

        }
        return shopPriceInt;
    }

    public void setShopPrice(String shopPrice) {
        this.shopPrice = shopPrice;
    }

    public int getDeliveryPrice() {
        int deliveryPriceInt = 0;
        try {
            deliveryPriceInt = Integer.parseInt(deliveryPrice);
        } catch (Exception e) {

        }
        return deliveryPriceInt;
    }

    public void setDeliveryPrice(String deliveryPrice) {
        this.deliveryPrice = deliveryPrice;
    }

    /**
     * A pickupAt of "store", in any letter case, selects shopPrice; any other value, including the
     * "" set by reset, selects deliveryPrice. A parse failure falls through to 0.
     */
    public float getMinPeice() {
        if ("store".equalsIgnoreCase(pickupAt)) {
            try {
                return Float.parseFloat(shopPrice);
            } catch (Exception e) {
            }
        } else {
            try {
                return Float.parseFloat(deliveryPrice);
            } catch (Exception e) {
            }
        }
        return 0;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public float getGrandTotalPrice() {
        return grandTotalPrice;
    }

    public void setGrandTotalPrice(float grandTotalPrice) {
        this.grandTotalPrice = grandTotalPrice;
    }

    /**
     * Returns "1" when the tax address asks for a tax invoice, otherwise "0".
     */
    public String getNeedInv() {
        return addressTax.isWantTax() ? "1" : "0";
    }

    /**
     * Returns "" for a null or empty code, so callers never get null.
     */
    public String getCoupon_code() {
        return TextUtils.isEmpty(coupon_code) ? "" : coupon_code;
    }

    public void setCoupon_code(String coupon_code) {
        this.coupon_code = coupon_code;
    }

    public String getCustomOrderId() {
        return custom_orderId;
    }

    public void setCustomOrderId(String customOrderId) {
        this.custom_orderId = customOrderId;
    }

    public String getCartProductEntryTmp() {
        return cartProductEntryTmp;
    }

    public void setCartProductEntryTmp(String cartProductEntryTmp) {
        this.cartProductEntryTmp = cartProductEntryTmp;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
