/*
 * One payment record inside the history list, with every field kept as the raw String the JSON
 * carries, so amounts and dates are neither parsed nor checked here. Jackson fills the six named
 * properties through the annotated setters. Keys outside them go into additionalProperties through
 * the any-setter and are written out again by the any-getter. JsonPropertyOrder fixes the output
 * order, starting with prospectno and ending with transactionid.
 */
package com.valteto.webservice.paymentHistory;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.HashMap;
import java.util.Map;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "prospectno",
    "business",
    "paymode",
    "amount",
    "transactiondate",
    "transactionid"
})
public class Onlinepaymentdetail {

    // Kept as a String rather than a number, so the server's formatting, such as decimal places,
    // is kept and any arithmetic must parse it first.
    @JsonProperty("amount")
    private String amount;
    @JsonProperty("business")
    private String business;
    @JsonProperty("paymode")
    private String paymode;
    @JsonProperty("prospectno")
    private String prospectno;
    // Kept as text in whatever format the server sends; no date parsing happens in this class.
    @JsonProperty("transactiondate")
    private String transactiondate;
    @JsonProperty("transactionid")
    private String transactionid;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonProperty("amount")
    public String getAmount() {
        return amount;
    }

    @JsonProperty("business")
    public String getBusiness() {
        return business;
    }

    @JsonProperty("paymode")
    public String getPaymode() {
        return paymode;
    }

    @JsonProperty("prospectno")
    public String getProspectno() {
        return prospectno;
    }

    @JsonProperty("transactiondate")
    public String getTransactiondate() {
        return transactiondate;
    }

    @JsonProperty("transactionid")
    public String getTransactionid() {
        return transactionid;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    @JsonProperty("amount")
    public void setAmount(String amount) {
        this.amount = amount;
    }

    @JsonProperty("business")
    public void setBusiness(String business) {
        this.business = business;
    }

    @JsonProperty("paymode")
    public void setPaymode(String paymode) {
        this.paymode = paymode;
    }

    @JsonProperty("prospectno")
    public void setProspectno(String prospectno) {
        this.prospectno = prospectno;
    }

    @JsonProperty("transactiondate")
    public void setTransactiondate(String transactiondate) {
        this.transactiondate = transactiondate;
    }

    @JsonProperty("transactionid")
    public void setTransactionid(String transactionid) {
        this.transactionid = transactionid;
    }

}
