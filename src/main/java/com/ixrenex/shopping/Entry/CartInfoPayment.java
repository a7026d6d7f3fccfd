/*
 * Carries one payment record of a cart as plain fields: a raw List of additional information and
 * 22 Strings. Every setter stores its argument as given and every getter returns it unchanged; no
 * field is parsed, formatted, masked or checked against another. All fields start null, so callers
 * must handle null for anything not set.
 */
package com.ixrenex.shopping.Entry;

import java.util.List;

public class CartInfoPayment extends CoreEntry{
    /**
     * Raw List with no element type; reading elements needs a cast, and it is null until set.
     */
    private List additional_information;
    /**
     * The _enc fields are stored and returned as the exact text given; this class does not encode
     * or decode them.
     */
    private String cc_cid_enc;
    /**
     * cc_exp_month and cc_exp_year are separate strings that nothing joins or range-checks, so
     * "13" or "" is stored as given.
     */
    private String cc_exp_month;
    private String cc_exp_year;
    /**
     * No length or digit check is made, so this may hold any number of characters.
     */
    private String cc_last4;
    private String cc_number_enc;
    private String cc_owner;
    private String cc_ss_owner;
    /**
     * The start month and year follow the same rule as the cc_exp pair: separate, unchecked text.
     */
    private String cc_ss_start_month;
    private String cc_ss_start_year;
    private String cc_type;
    /**
     * Timestamps are unparsed text with no format check.
     */
    private String created_at;
    private String cybersource_token;
    private String ideal_issuer_id;
    /**
     * A single String, not a List like additional_information, so any splitting into entries is up
     * to the reader.
     */
    private String ideal_issuer_list;
    /**
     * Any text is accepted; no set of allowed values is checked.
     */
    private String method;
    private String payment_id;
    private String paypal_correlation_id;
    private String paypal_payer_id;
    private String paypal_payer_status;
    private String po_number;
    private String quote_id;
    private String updated_at;

    /**
     * Returns the stored list itself, not a copy, so edits made through it change this record.
     */
    public List getAdditional_information() {
        return additional_information;
    }

    /**
     * Keeps the caller's reference rather than copying; null is accepted and reads back as null.
     */
    public void setAdditional_information(List additional_information) {
        this.additional_information = additional_information;
    }

    public String getCc_cid_enc() {
        return cc_cid_enc;
    }

    public void setCc_cid_enc(String cc_cid_enc) {
        this.cc_cid_enc = cc_cid_enc;
    }

    public String getCc_exp_month() {
        return cc_exp_month;
    }

    public void setCc_exp_month(String cc_exp_month) {
        this.cc_exp_month = cc_exp_month;
    }

    public String getCc_exp_year() {
        return cc_exp_year;
    }

    public void setCc_exp_year(String cc_exp_year) {
        this.cc_exp_year = cc_exp_year;
    }

    public String getCc_last4() {
        return cc_last4;
    }

    public void setCc_last4(String cc_last4) {
        this.cc_last4 = cc_last4;
    }

    public String getCc_number_enc() {
        return cc_number_enc;
    }

    public void setCc_number_enc(String cc_number_enc) {
        this.cc_number_enc = cc_number_enc;
    }

    public String getCc_owner() {
        return cc_owner;
    }

    public void setCc_owner(String cc_owner) {
        this.cc_owner = cc_owner;
    }

    public String getCc_ss_owner() {
        return cc_ss_owner;
    }

    public void setCc_ss_owner(String cc_ss_owner) {
        this.cc_ss_owner = cc_ss_owner;
    }

    public String getCc_ss_start_month() {
        return cc_ss_start_month;
    }

    public void setCc_ss_start_month(String cc_ss_start_month) {
        this.cc_ss_start_month = cc_ss_start_month;
    }

    public String getCc_ss_start_year() {
        return cc_ss_start_year;
    }

    public void setCc_ss_start_year(String cc_ss_start_year) {
        this.cc_ss_start_year = cc_ss_start_year;
    }

    public String getCc_type() {
        return cc_type;
    }

    public void setCc_type(String cc_type) {
        this.cc_type = cc_type;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getCybersource_token() {
        return cybersource_token;
    }

    public void setCybersource_token(String cybersource_token) {
        this.cybersource_token = cybersource_token;
    }

    public String getIdeal_issuer_id() {
        return ideal_issuer_id;
    }

    public void setIdeal_issuer_id(String ideal_issuer_id) {
        this.ideal_issuer_id = ideal_issuer_id;
    }

    public String getIdeal_issuer_list() {
        return ideal_issuer_list;
    }

    public void setIdeal_issuer_list(String ideal_issuer_list) {
        this.ideal_issuer_list = ideal_issuer_list;
    }

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public String getPayment_id() {
        return payment_id;
    }

    public void setPayment_id(String payment_id) {
        this.payment_id = payment_id;
    }

    public String getPaypal_correlation_id() {
        return paypal_correlation_id;
    }

    public void setPaypal_correlation_id(String paypal_correlation_id) {
        this.paypal_correlation_id = paypal_correlation_id;
    }

    public String getPaypal_payer_id() {
        return paypal_payer_id;
    }

    public void setPaypal_payer_id(String paypal_payer_id) {
        this.paypal_payer_id = paypal_payer_id;
    }

    public String getPaypal_payer_status() {
        return paypal_payer_status;
    }

    public void setPaypal_payer_status(String paypal_payer_status) {
        this.paypal_payer_status = paypal_payer_status;
    }

    public String getPo_number() {
        return po_number;
    }

    public void setPo_number(String po_number) {
        this.po_number = po_number;
    }

    public String getQuote_id() {
        return quote_id;
    }

    public void setQuote_id(String quote_id) {
        this.quote_id = quote_id;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }


}
