/*
 * Builds request URLs for the shop's web API by appending fixed paths and arguments to
 * BuildConstant.host, and one payment page URL on BuildConstant.urlBBL. The methods only join
 * strings: arguments are inserted as given, without encoding, so callers must pass values that are
 * valid in a URL. Some methods return identical URLs under different names.
 */
package com.ixrenex.shopping;

public class Api {

    /**
     * Page length for product lists; it is public and not final, so changing it affects every
     * later getProductByCat call.
     */
    public static int limit = 20;

    /**
     * Example: page 2, id 5, sortby name, dir asc gives host followed by
     * catalog/id/5/products/sortby/name/dir/asc/page/2/length/20.
     */
    public static String getProductByCat(int page, String id, String sortby, String dir) {
        return BuildConstant.host + "catalog/id/" + id + "/products/sortby/" + sortby + "/dir/" + dir + "/page/" + page + "/length/" + limit;
    }

    /**
     * Fixed-id form of getSpecialCat(String).
     */
    public static String getSpecialCat() {
        return BuildConstant.host + "catalog/id/17770/sub/";
    }

    public static String getSpecialCat(String id) {
        return BuildConstant.host + "catalog/id/" + id + "/sub/";
    }

    public static String getLogin() {
        return BuildConstant.host + "customer/signin";
    }

    public static String forgotPassword() {
        return BuildConstant.host + "customer/forgotpassword";
    }

    /**
     * Returns the same URL as getRegion.
     */
    public static String getProvinces() {
        return BuildConstant.host + "address/getregion";
    }

    public static String getCustomerAddress() {
        return BuildConstant.host + "customer/alladdress";
    }

    public static String getCustomerUpdate() {
        return BuildConstant.host + "customer/update";
    }

    public static String getDistrictStores() {
        return BuildConstant.host + "address/getdistrictstores";
    }

    public static String getBranch() {
        return BuildConstant.host + "address/getbranch";
    }

    public static String getCheckoutCondition() {
        return BuildConstant.host + "order/getcheckoutcondition";
    }

    public static String getSetOrderDelivery() {
        return BuildConstant.host + "order/setorderdelivery";
    }

    public static String getAllPurchaseHistory() {
        return BuildConstant.host + "order/allpurchasehistory";
    }

    /**
     * Returns the bare order path with no id, unlike getProductDetail, which appends one.
     */
    public static String getAllPurchaseHistoryDetail() {
        return BuildConstant.host + "order";
    }

    public static String getRegion() {
        return BuildConstant.host + "address/getregion";
    }

    public static String getDistrict() {
        return BuildConstant.host + "address/getdistrict";
    }

    public static String addAddress() {
        return BuildConstant.host + "address/add";
    }

    public static String getRegister() {
        return BuildConstant.host + "customer/signup";
    }

    public static String getProductDetail(String product_id) {
        return BuildConstant.host + "catalog/product/id/" + product_id;
    }

    /**
     * Returns the same URL as getCheckoutCondition.
     */
    public static String getCheckOutCondition() {
        return BuildConstant.host + "order/getcheckoutcondition";
    }

    public static String getProductSearch(String keyword) {
        return BuildConstant.host + "catalog/search/name/" + keyword;
    }

    /**
     * orderRef and amount are the only inputs; every other query value is fixed. The success, fail
     * and cancel return URLs each carry an s value, which BrowableActivity reads when the user
     * comes back.
     */
    public static String getUrlBBL(String orderRef, String amount) {
        return BuildConstant.urlBBL +
                "?merchantId=" + "YOUR_MERCHANT_ID" +
                "&orderRef=" + orderRef +
                "&amount=" + amount +
                "&currCode=" + "764" +
                "&successUrl=" + "retailer://bbl?s=success" +
                "&failUrl=" + "retailer://bbl?s=fail" +
                "&cancelUrl=" + "retailer://bbl?s=cancel" +
                "&payType=" + "H" +
                "&payMethod=" + "CC" +
                "&lang=" + "T" +
                "&remark=-" +
                "&deviceMode=mobile";
    }
}
