/*
 * Holds one account entry of the summary reply, with totals and overdue status kept as the strings
 * the server sent. Jackson fills it through the no-arg constructor and the annotated setters. The
 * three-argument constructor builds entries in code from just a business and a code, plus an
 * availability flag that has no setter.
 */
package com.valteto.webservice.accountSummary;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.HashMap;
import java.util.Map;

@JsonPropertyOrder({
        "business",
        "totalOutstanding",
        "totalAmount",
        "code",
        "overDueStatus"
})
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class Accountdetail {

    @JsonProperty("business")
    private String business;
    @JsonProperty("totalOutstanding")
    private String totalOutstanding;
    @JsonProperty("totalAmount")
    private String totalAmount;
    @JsonProperty("code")
    private String code;
    @JsonProperty("overDueStatus")
    private String overDueStatus;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();
    // Has no JSON annotation and no setter; in this class only the three-argument constructor
    // assigns it, and it stays false otherwise.
    private boolean isUnAvailable;

    @JsonProperty("business")
    public String getBusiness() {
        return business;
    }

    @JsonProperty("business")
    public void setBusiness(String business) {
        this.business = business;
    }

    @JsonProperty("totalOutstanding")
    public String getTotalOutstanding() {
        return totalOutstanding;
    }

    @JsonProperty("totalOutstanding")
    public void setTotalOutstanding(String totalOutstanding) {
        this.totalOutstanding = totalOutstanding;
    }

    @JsonProperty("totalAmount")
    public String getTotalAmount() {
        return totalAmount;
    }

    @JsonProperty("totalAmount")
    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    @JsonProperty("code")
    public String getCode() {
        return code;
    }

    @JsonProperty("code")
    public void setCode(String code) {
        this.code = code;
    }

    // The accessor names start with a lower-case o, so the annotation is what keeps the JSON key
    // spelled overDueStatus.
    @JsonProperty("overDueStatus")
    public String getoverDueStatus() {
        return overDueStatus;
    }

    @JsonProperty("overDueStatus")
    public void setoverDueStatus(String overDueStatus) {
        this.overDueStatus = overDueStatus;
    }

    // Jackson treats this is-prefixed boolean getter as a property named unAvailable when it
    // writes the object.
    public boolean isUnAvailable() {
        return isUnAvailable;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    // Leaves totalOutstanding, totalAmount and overDueStatus null, so an entry made this way omits
    // them when written.
    public Accountdetail(String business, String code, boolean isUnAvailable) {
        this.business = business;
        this.code = code;
        this.isUnAvailable = isUnAvailable;
    }

    // Jackson needs this constructor, because declaring the three-argument one removes Java's
    // default constructor.
    public Accountdetail() { }
}
