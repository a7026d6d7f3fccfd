/*
 * Holds the base URLs the API and payment URL builders use; host is final, while urlBBL can be
 * reassigned at runtime.
 */
package com.ixrenex.shopping;

public class BuildConstant {

    public static final String host = "https://www.retailer.example/mobileapi/";
    public static String urlBBL = "https://retailer.example/api/mobile_service/bbl.php";

    public static String getHost() {
        return "https://www.retailer.example/api/mobile_service/index_v2.php";
    }

    public static String getInbox() {
        return "https://mobileadmin.retailer.example/messages";
    }
}
