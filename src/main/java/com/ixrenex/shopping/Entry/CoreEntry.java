/*
 * Base of the reply types LoginUser, Products, Provinces and SimpleEntry; its four text fields
 * start empty, so a reply lacking one reads as empty text rather than null.
 */
package com.ixrenex.shopping.Entry;

/**
 * Fields every API reply carries. success comes as text ("true"/"false").
 */
public class CoreEntry {

    String success = "";
    String msg = "";
    String code = "";
    String sessionid = "";

    /**
     * Any text other than "true" in any letter case, the empty default included, gives false.
     */
    public boolean getSuccess() {
        return Boolean.parseBoolean(success);
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }

    public String getCode() {
        return code;
    }

    public String getSessionid() {
        return sessionid;
    }
}
