package com.ixrenex.shopping.Entry;

public class CartInfoShippingAddress {

    private String firstname = "";
    private String lastname = "";
    private String street = "";
    private String city = "";
    private String district = "";
    private String region = "";
    private String postcode = "";
    private String telephone = "";
    private String shipping_method = "";
    private String shipping_incl_tax = "";
    private String base_discount_amount = "";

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

    public String getShipping_method() {
        return shipping_method;
    }

    public void setShipping_method(String shipping_method) {
        this.shipping_method = shipping_method;
    }

    public String getShipping_incl_tax() {
        return shipping_incl_tax;
    }

    public void setShipping_incl_tax(String shipping_incl_tax) {
        this.shipping_incl_tax = shipping_incl_tax;
    }

    public String getBase_discount_amount() {
        return base_discount_amount;
    }

    public void setBase_discount_amount(String base_discount_amount) {
        this.base_discount_amount = base_discount_amount;
    }
}
