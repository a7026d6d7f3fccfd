/*
 * Ten member fields: nine text values and one UserAddressInfo, each with a plain getter and
 * setter. No field has an initial value, so every getter returns null until its setter runs,
 * unlike most entry types in this package, whose text starts empty. Callers reading a freshly
 * built UserInfo must therefore check each value for null.
 */
package com.ixrenex.shopping.Entry.Register;

/**
 * A member as sign-in sends it, and the registration form's shared state. userAddressInfo stays
 * null until the address screen returns one; it is never part of a reply, so the stored member
 * keeps only text fields.
 */
public class UserInfo {

    private String memberId;
    private String name;
    private String surname;
    private String email;
    private String mobile;
    private String idcard;
    private String passport;
    private String password;
    private String bigCardNo;
    /**
     * Holds the object passed in, not a copy, so changes made to that UserAddressInfo after
     * setUserAddressInfo also show here.
     */
    private UserAddressInfo userAddressInfo;

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSurname() {
        return surname;
    }

    public void setSurname(String surname) {
        this.surname = surname;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getIdcard() {
        return idcard;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    public String getPassport() {
        return passport;
    }

    public void setPassport(String passport) {
        this.passport = passport;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getBigCardNo() {
        return bigCardNo;
    }

    public void setBigCardNo(String bigCardNo) {
        this.bigCardNo = bigCardNo;
    }

    /**
     * May return null; read address parts only after checking.
     */
    public UserAddressInfo getUserAddressInfo() {
        return userAddressInfo;
    }

    public void setUserAddressInfo(UserAddressInfo userAddressInfo) {
        this.userAddressInfo = userAddressInfo;
    }
}
