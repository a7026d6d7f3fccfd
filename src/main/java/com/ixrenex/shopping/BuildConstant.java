package com.ixrenex.shopping;

public class BuildConstant {

    public static final String host = "http://www.retailer.example/mobileapi/";
    public static String urlBBL = "http://retailer.example/api/mobile_service/bbl.php";

    public static String getHost() {
        return "http://www.retailer.example/api/mobile_service/index_v2.php";
    }

    public static String getInbox() {
        return "http://mobileadmin.retailer.example/messages";
    }
}
