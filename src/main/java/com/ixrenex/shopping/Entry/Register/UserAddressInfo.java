/*
 * Four text fields that start empty and two SimpleEntry fields for province and district. Because
 * every field starts non-null, a form can read getProvince().getName() before any pick and get
 * empty text rather than a null dereference.
 */
package com.ixrenex.shopping.Entry.Register;

import com.ixrenex.shopping.Entry.SimpleEntry;

/**
 * Address typed in the register and billing forms. Province and district start as empty entries
 * and are replaced by the pickers' choices.
 */
public class UserAddressInfo {

    private String address = "";
    private String village = "";
    private String postcode = "";
    private String tel = "";
    private SimpleEntry province = new SimpleEntry();
    private SimpleEntry district = new SimpleEntry();

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getVillage() {
        return village;
    }

    public void setVillage(String village) {
        this.village = village;
    }

    public String getPostcode() {
        return postcode;
    }

    public void setPostcode(String postcode) {
        this.postcode = postcode;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public SimpleEntry getProvince() {
        return province;
    }

    /**
     * Replaces the held entry outright; passing null brings back the null case the default entries
     * avoid, and a later getProvince().getName() would then throw.
     */
    public void setProvince(SimpleEntry province) {
        this.province = province;
    }

    public SimpleEntry getDistrict() {
        return district;
    }

    public void setDistrict(SimpleEntry district) {
        this.district = district;
    }
}
