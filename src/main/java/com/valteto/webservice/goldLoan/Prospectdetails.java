/*
 * One prospect entry in the gold-loan reply, giving its number, top-up or renewal eligibility, a
 * message and the amounts involved. Every value, amounts included, is bound as a String as the
 * server sends it, so callers parse numbers themselves. Implementing Serializable lets instances,
 * with their catch-all map, be written through Java object streams.
 */
package com.valteto.webservice.goldLoan;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Controls output key order only; reading accepts the keys in any order.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "ProspectNo",
       "EligibleForTopupRenewal",
        "Message",
        "PrincipleOutstanding",
        "CurrentDues",
        "NewEligibleAmount",
        "MaxTopupAmount"
})
public class Prospectdetails implements Serializable{

    @JsonProperty("ProspectNo")
    private String prospectNo;
    // Kept as whatever text the server uses for the flag; nothing here maps it to a boolean.
    @JsonProperty("EligibleForTopupRenewal")
    private String eligibleForTopupRenewal;
    @JsonProperty("Message")
    private String message;
    @JsonProperty("PrincipleOutstanding")
    private String principleOutstanding;
    // Amounts are Strings, so comparing or summing them needs parsing first, e.g.
    // Double.parseDouble("1500.50") gives 1500.5.
    @JsonProperty("CurrentDues")
    private String currentDues;
    @JsonProperty("NewEligibleAmount")
    private String newEligibleAmount;
    @JsonProperty("MaxTopupAmount")
    private String maxTopupAmount;
    // Without ignoreUnknown on this class, the any-setter is what keeps an unrecognised key from
    // failing the parse: the key and value are stored here and re-emitted by the any-getter when
    // the entry is written.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonProperty("CurrentDues")
    public String getCurrentDues() {
        return currentDues;
    }

    @JsonProperty("EligibleForTopupRenewal")
    public String getEligibleForTopupRenewal() {
        return eligibleForTopupRenewal;
    }

    @JsonProperty("MaxTopupAmount")
    public String getMaxTopupAmount() {
        return maxTopupAmount;
    }

    @JsonProperty("Message")
    public String getMessage() {
        return message;
    }

    @JsonProperty("NewEligibleAmount")
    public String getNewEligibleAmount() {
        return newEligibleAmount;
    }

    @JsonProperty("PrincipleOutstanding")
    public String getPrincipleOutstanding() {
        return principleOutstanding;
    }

    @JsonProperty("ProspectNo")
    public String getProspectNo() {
        return prospectNo;
    }

    // A later key with the same name replaces the earlier value, as with any HashMap put.
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    @JsonProperty("CurrentDues")
    public void setCurrentDues(String currentDues) {
        this.currentDues = currentDues;
    }

    @JsonProperty("EligibleForTopupRenewal")
    public void setEligibleForTopupRenewal(String eligibleForTopupRenewal) {
        this.eligibleForTopupRenewal = eligibleForTopupRenewal;
    }

    @JsonProperty("MaxTopupAmount")
    public void setMaxTopupAmount(String maxTopupAmount) {
        this.maxTopupAmount = maxTopupAmount;
    }

    @JsonProperty("Message")
    public void setMessage(String message) {
        this.message = message;
    }

    @JsonProperty("NewEligibleAmount")
    public void setNewEligibleAmount(String newEligibleAmount) {
        this.newEligibleAmount = newEligibleAmount;
    }

    @JsonProperty("PrincipleOutstanding")
    public void setPrincipleOutstanding(String principleOutstanding) {
        this.principleOutstanding = principleOutstanding;
    }

    @JsonProperty("ProspectNo")
    public void setProspectNo(String prospectNo) {
        this.prospectNo = prospectNo;
    }

}
