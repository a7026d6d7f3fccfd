/*
 * Street, city, district, region and postcode text, ids for district and region, a telephone and
 * tax fields. All text starts empty and isWantTax starts false. district and districtId, like
 * region and regionId, are independent fields: setting one does not update the other.
 */
package com.ixrenex.shopping.Entry;

/**
 * One member address as the address list sends it; also holds the tax invoice address, whose
 * tax_no, tax_branch_no and isWantTax are set by the app only.
 */
public class UserAddressEntry {

    private String street = "";
    private String city = "";
    private String district = "";
    private String districtId = "";
    private String region = "";
    private String regionId = "";
    private String postcode = "";
    private String telephone = "";
    private String tax_no = "";
    private String tax_branch_no = "";
    /**
     * Read through isWantTax() and written through setIsWantTax; false until set.
     */
    private boolean isWantTax;

    /**
     * Street, city, district, region and postcode joined by spaces.
     */
    public String getFullAddress() {
        // Empty parts still add their separator: with street "S" and postcode "P" set and the rest
        // empty, the result is "S    P" with four spaces. A part that was set to null appears as
        // the word null.
        return street + " " + city + " " + district + " " + region + " " + postcode;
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

    public String getDistrictId() {
        return districtId;
    }

    public void setDistrictId(String districtId) {
        this.districtId = districtId;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getRegionId() {
        return regionId;
    }

    public void setRegionId(String regionId) {
        this.regionId = regionId;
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

    public String getTax_no() {
        return tax_no;
    }

    public void setTax_no(String tax_no) {
        this.tax_no = tax_no;
    }

    public String getTax_branch_no() {
        return tax_branch_no;
    }

    public void setTax_branch_no(String tax_branch_no) {
        this.tax_branch_no = tax_branch_no;
    }

    public boolean isWantTax() {
        return isWantTax;
    }

    public void setIsWantTax(boolean isWantTax) {
        this.isWantTax = isWantTax;
    }
}
