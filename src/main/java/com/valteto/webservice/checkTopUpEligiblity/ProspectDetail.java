/*
 * Jackson model of one prospect's top-up figures from the ProspectDetails list. It holds an
 * eligibility flag and label as text, three whole-number amounts as Integer, two amounts as
 * Double, and any unmapped keys. Every field is a boxed type, so a key missing from the reply
 * leaves null. Unboxing that null into an int or a double throws NullPointerException.
 */
package com.valteto.webservice.checkTopUpEligiblity;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.HashMap;
import java.util.Map;

/**
 * Output follows this listed order, starting with IsEligible, rather than the alphabetical order
 * in which the fields are declared; null fields are dropped.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "IsEligible",
    "EligibleFor",
    "CurrentDues",
    "PrincipleOutstanding",
    "MaxTopupAllowed",
    "NewLoanAmount",
    "DisbursmentAmount"
})
public class ProspectDetail {

    // CurrentDues, NewLoanAmount and PrincipleOutstanding are Integer, so their range ends at
    // 2,147,483,647. Jackson rejects a larger JSON number for these fields instead of wrapping it
    // round.
    @JsonProperty("CurrentDues")
    private Integer currentDues;
    // DisbursmentAmount and MaxTopupAllowed are Double, so a value such as 12500.5 keeps its
    // fraction. Binary floating point cannot hold every decimal exactly, though: 0.1 + 0.2 gives
    // 0.30000000000000004.
    @JsonProperty("DisbursmentAmount")
    private Double disbursmentAmount;
    @JsonProperty("EligibleFor")
    private String eligibleFor;
    // Held as a String, not a boolean, so callers compare text; nothing in this class limits which
    // values it may hold.
    @JsonProperty("IsEligible")
    private String isEligible;
    @JsonProperty("MaxTopupAllowed")
    private Double maxTopupAllowed;
    @JsonProperty("NewLoanAmount")
    private Integer newLoanAmount;
    @JsonProperty("PrincipleOutstanding")
    private Integer principleOutstanding;
    // Receives any key beyond the seven mapped ones, and these keys are written back as top-level
    // keys by the any-getter.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * 
     * @return
     *     The currentDues
     */
    @JsonProperty("CurrentDues")
    public Integer getCurrentDues() {
        return currentDues;
    }

    /**
     * 
     * @param currentDues
     *     The CurrentDues
     */
    @JsonProperty("CurrentDues")
    public void setCurrentDues(Integer currentDues) {
        this.currentDues = currentDues;
    }

    /**
     * 
     * @return
     *     The disbursmentAmount
     */
    @JsonProperty("DisbursmentAmount")
    public Double getDisbursmentAmount() {
        return disbursmentAmount;
    }

    /**
     * 
     * @param disbursmentAmount
     *     The DisbursmentAmount
     */
    @JsonProperty("DisbursmentAmount")
    public void setDisbursmentAmount(Double disbursmentAmount) {
        this.disbursmentAmount = disbursmentAmount;
    }

    /**
     * 
     * @return
     *     The eligibleFor
     */
    @JsonProperty("EligibleFor")
    public String getEligibleFor() {
        return eligibleFor;
    }

    /**
     * 
     * @param eligibleFor
     *     The EligibleFor
     */
    @JsonProperty("EligibleFor")
    public void setEligibleFor(String eligibleFor) {
        this.eligibleFor = eligibleFor;
    }

    /**
     * 
     * @return
     *     The isEligible
     */
    @JsonProperty("IsEligible")
    public String getIsEligible() {
        return isEligible;
    }

    /**
     * 
     * @param isEligible
     *     The IsEligible
     */
    @JsonProperty("IsEligible")
    public void setIsEligible(String isEligible) {
        this.isEligible = isEligible;
    }

    /**
     * 
     * @return
     *     The maxTopupAllowed
     */
    @JsonProperty("MaxTopupAllowed")
    public Double getMaxTopupAllowed() {
        return maxTopupAllowed;
    }

    /**
     * 
     * @param maxTopupAllowed
     *     The MaxTopupAllowed
     */
    @JsonProperty("MaxTopupAllowed")
    public void setMaxTopupAllowed(Double maxTopupAllowed) {
        this.maxTopupAllowed = maxTopupAllowed;
    }

    /**
     * 
     * @return
     *     The newLoanAmount
     */
    @JsonProperty("NewLoanAmount")
    public Integer getNewLoanAmount() {
        return newLoanAmount;
    }

    /**
     * 
     * @param newLoanAmount
     *     The NewLoanAmount
     */
    @JsonProperty("NewLoanAmount")
    public void setNewLoanAmount(Integer newLoanAmount) {
        this.newLoanAmount = newLoanAmount;
    }

    /**
     * 
     * @return
     *     The principleOutstanding
     */
    @JsonProperty("PrincipleOutstanding")
    public Integer getPrincipleOutstanding() {
        return principleOutstanding;
    }

    /**
     * 
     * @param principleOutstanding
     *     The PrincipleOutstanding
     */
    @JsonProperty("PrincipleOutstanding")
    public void setPrincipleOutstanding(Integer principleOutstanding) {
        this.principleOutstanding = principleOutstanding;
    }

    // A duplicate key overwrites the earlier entry, keeping the last value seen.
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}
