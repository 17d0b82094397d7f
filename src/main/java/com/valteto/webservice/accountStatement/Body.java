/*
 * Holds the statement data of an account-statement reply as four lists: opening balances, monthly
 * debit and credit rows, disbursement dates, and excess amounts. Each list element is a small
 * model class in this package. A list starts as null and stays null when the reply lacks its key,
 * and NON_NULL keeps it out of the output when written. Unknown keys land in additionalProperties.
 */
package com.valteto.webservice.accountStatement;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "openingbalancedetails",
        "monthdetails",
        "disbdatedetails",
        "excessamtdetails"
})
public class Body {

    // A null list means the key was missing, while a key sent as an empty array gives an empty
    // list, so callers need to handle both before iterating.
    @JsonProperty("openingbalancedetails")
    private List<Openingbalancedetail> openingbalancedetails = null;
    @JsonProperty("monthdetails")
    private List<Monthdetail> monthdetails = null;
    @JsonProperty("disbdatedetails")
    private List<Disbdatedetail> disbdatedetails = null;
    @JsonProperty("excessamtdetails")
    private List<Excessamtdetail> excessamtdetails = null;
    // Catches extra keys. JsonIgnore stops the map being written as a property named
    // additionalProperties, while the any-getter writes its entries at this level.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonProperty("openingbalancedetails")
    public List<Openingbalancedetail> getOpeningbalancedetails() {
        return openingbalancedetails;
    }

    @JsonProperty("openingbalancedetails")
    public void setOpeningbalancedetails(List<Openingbalancedetail> openingbalancedetails) {
        this.openingbalancedetails = openingbalancedetails;
    }

    @JsonProperty("monthdetails")
    public List<Monthdetail> getMonthdetails() {
        return monthdetails;
    }

    @JsonProperty("monthdetails")
    public void setMonthdetails(List<Monthdetail> monthdetails) {
        this.monthdetails = monthdetails;
    }

    @JsonProperty("disbdatedetails")
    public List<Disbdatedetail> getDisbdatedetails() {
        return disbdatedetails;
    }

    @JsonProperty("disbdatedetails")
    public void setDisbdatedetails(List<Disbdatedetail> disbdatedetails) {
        this.disbdatedetails = disbdatedetails;
    }

    @JsonProperty("excessamtdetails")
    public List<Excessamtdetail> getExcessamtdetails() {
        return excessamtdetails;
    }

    @JsonProperty("excessamtdetails")
    public void setExcessamtdetails(List<Excessamtdetail> excessamtdetails) {
        this.excessamtdetails = excessamtdetails;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    // Called by Jackson once for each unrecognised key; a repeated key replaces the earlier value.
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}
