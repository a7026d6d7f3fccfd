/*
 * Holds a cart's billing address as plain strings with getters and setters. Every field starts as
 * an empty string rather than null, so a field that was never set reads as empty.
 * CartInfoShippingAddress extends it with shipping-cost and discount fields.
 */
package com.ixrenex.shopping.Entry;

public class CartInfoBillingAddress {

    /**
     * A setter can still store null; the empty default only lasts until a field is set.
     */
    private String firstname = "";
    private String lastname = "";
    private String street = "";
    private String city = "";
    private String district = "";
    private String region = "";
    private String postcode = "";
    private String telephone = "";

    public String getFirstname() {
        return firstname;
    }

    public void setFirstname(String firstname) {
        this.firstname = firstname;
    }

    public String getLastname() {
        return lastname;
    }

    public void setLastname(String lastname) {
        this.lastname = lastname;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getPostcode() {
        return postcode;
    }

    public void setPostcode(String postcode) {
        this.postcode = postcode;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }
}
