/*
 * Holds the seven contact-form fields that WriteUsRequestParser sends under "body", and writes
 * them as JSON in a fixed key order. The fields are public, so the request constructor assigns
 * them directly instead of calling the setters. The getters and setters carry the same JSON names
 * for Jackson. Null fields are left out, and entries of additionalProperties are written as extra
 * keys next to the named ones.
 */
package com.valteto.webservice.writeUs;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.HashMap;
import java.util.Map;

/**
 * With NON_NULL, a Body with only firstname and mobileno set serializes as
 * {"firstname":..,"mobileno":..}, still following the listed order.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "loanproduct",
        "firstname",
        "lastname",
        "pincode",
        "mobileno",
        "emailid",
        "comment"
})
public class Body {

    @JsonProperty("loanproduct")
    public String loanproduct;
    @JsonProperty("firstname")
    public String firstname;
    @JsonProperty("lastname")
    public String lastname;
    @JsonProperty("pincode")
    public String pincode;
    @JsonProperty("mobileno")
    public String mobileno;
    @JsonProperty("emailid")
    public String emailid;
    @JsonProperty("comment")
    public String comment;
    // Ignored as a property itself: the any-getter below flattens its entries into the same JSON
    // object, so put("source","app") adds a "source" key beside the named fields.
    @JsonIgnore
    public Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonProperty("loanproduct")
    public String getLoanproduct() {
        return loanproduct;
    }

    @JsonProperty("firstname")
    public String getFirstname() {
        return firstname;
    }

    @JsonProperty("lastname")
    public String getLastname() {
        return lastname;
    }

    @JsonProperty("pincode")
    public String getPincode() {
        return pincode;
    }

    @JsonProperty("mobileno")
    public String getMobileno() {
        return mobileno;
    }

    @JsonProperty("emailid")
    public String getEmailid() {
        return emailid;
    }

    @JsonProperty("comment")
    public String getComment() {
        return comment;
    }

    // Jackson calls this for each incoming key not named above. A repeated key overwrites the
    // earlier value in the map.
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    @JsonProperty("loanproduct")
    public void setLoanproduct(String loanproduct) {
        this.loanproduct = loanproduct;
    }

    @JsonProperty("firstname")
    public void setFirstname(String firstname) {
        this.firstname = firstname;
    }

    @JsonProperty("lastname")
    public void setLastname(String lastname) {
        this.lastname = lastname;
    }

    @JsonProperty("pincode")
    public void setPincode(String pincode) {
        this.pincode = pincode;
    }

    @JsonProperty("mobileno")
    public void setMobileno(String mobileno) {
        this.mobileno = mobileno;
    }

    @JsonProperty("emailid")
    public void setEmailid(String emailid) {
        this.emailid = emailid;
    }

    @JsonProperty("comment")
    public void setComment(String comment) {
        this.comment = comment;
    }

}
