/*
 * Holds one loan entry from the LoanDetails array, with one field per JSON key and getters and
 * setters that Jackson binds through @JsonProperty. Missing keys leave fields null, null fields
 * are left out when the object is written, and keys not named here go into a side map that is
 * written back after the named ones.
 */
package com.valteto.webservice.getLoanDetails;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

@JsonPropertyOrder({
    "ProspectNo",
    "Mobile",
    "EmailID",
    "SCHEMECODE",
    "Scheme",
    "RateOfInterest",
    "Tenure",
    "TenureExpiryDate",
    "NewEligibleAmount",
    "MaxTopupAllowed"
})
@JsonInclude(JsonInclude.Include.NON_NULL)
public class LoanDetail {

    // Stored as text, like the ProspectNo the request body sends.
    @JsonProperty("ProspectNo")
    private String prospectNo;
    @JsonProperty("Mobile")
    private String mobile;
    @JsonProperty("EmailID")
    private String emailID;
    // Read as a boxed Integer: it is null when the key is absent, so unboxing to int needs a null
    // check first.
    @JsonProperty("SCHEMECODE")
    private Integer sCHEMECODE;
    @JsonProperty("Scheme")
    private String scheme;
    // A BigDecimal keeps the rate as the server sends it: 10.5 stays 10.5, and 10 still reads 10.
    @JsonProperty("RateOfInterest")
    private BigDecimal rateOfInterest;
    // A whole number here; like the other boxed fields it is null when absent.
    @JsonProperty("Tenure")
    private Integer tenure;
    // Kept as the server's text; nothing here parses it as a date, so its format is whatever the
    // response carries.
    @JsonProperty("TenureExpiryDate")
    private String tenureExpiryDate;
    // Both amounts are binary doubles, unlike the BigDecimal rate, so a value such as 0.1 is held
    // only approximately and sums of amounts can pick up small rounding errors.
    @JsonProperty("NewEligibleAmount")
    private Double newEligibleAmount;
    @JsonProperty("MaxTopupAllowed")
    private Double maxTopupAllowed;
    // Filled by setAdditionalProperty for each unrecognized key; a repeated key replaces the
    // earlier value, as HashMap.put does.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    /**
     * 
     * @return
     *     The prospectNo
     */
    @JsonProperty("ProspectNo")
    public String getProspectNo() {
        return prospectNo;
    }

    /**
     * 
     * @param prospectNo
     *     The ProspectNo
     */
    @JsonProperty("ProspectNo")
    public void setProspectNo(String prospectNo) {
        this.prospectNo = prospectNo;
    }

    /**
     * 
     * @return
     *     The mobile
     */
    @JsonProperty("Mobile")
    public String getMobile() {
        return mobile;
    }

    /**
     * 
     * @param mobile
     *     The Mobile
     */
    @JsonProperty("Mobile")
    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    /**
     * 
     * @return
     *     The emailID
     */
    @JsonProperty("EmailID")
    public String getEmailID() {
        return emailID;
    }

    /**
     * 
     * @param emailID
     *     The EmailID
     */
    @JsonProperty("EmailID")
    public void setEmailID(String emailID) {
        this.emailID = emailID;
    }

    /**
     * 
     * @return
     *     The sCHEMECODE
     */
    @JsonProperty("SCHEMECODE")
    public Integer getSCHEMECODE() {
        return sCHEMECODE;
    }

    /**
     * 
     * @param sCHEMECODE
     *     The SCHEMECODE
     */
    @JsonProperty("SCHEMECODE")
    public void setSCHEMECODE(Integer sCHEMECODE) {
        this.sCHEMECODE = sCHEMECODE;
    }

    /**
     * 
     * @return
     *     The scheme
     */
    @JsonProperty("Scheme")
    public String getScheme() {
        return scheme;
    }

    /**
     * 
     * @param scheme
     *     The Scheme
     */
    @JsonProperty("Scheme")
    public void setScheme(String scheme) {
        this.scheme = scheme;
    }

    /**
     * 
     * @return
     *     The rateOfInterest
     */
    @JsonProperty("RateOfInterest")
    public BigDecimal getRateOfInterest() {
        // BigDecimal.equals also compares scale, so 10.5 and 10.50 are not equal; use compareTo to
        // compare rates.
        return rateOfInterest;
    }

    /**
     * 
     * @param rateOfInterest
     *     The RateOfInterest
     */
    @JsonProperty("RateOfInterest")
    public void setRateOfInterest(BigDecimal rateOfInterest) {
        this.rateOfInterest = rateOfInterest;
    }

    /**
     * 
     * @return
     *     The tenure
     */
    @JsonProperty("Tenure")
    public Integer getTenure() {
        return tenure;
    }

    /**
     * 
     * @param tenure
     *     The Tenure
     */
    @JsonProperty("Tenure")
    public void setTenure(Integer tenure) {
        this.tenure = tenure;
    }

    /**
     * 
     * @return
     *     The tenureExpiryDate
     */
    @JsonProperty("TenureExpiryDate")
    public String getTenureExpiryDate() {
        return tenureExpiryDate;
    }

    /**
     * 
     * @param tenureExpiryDate
     *     The TenureExpiryDate
     */
    @JsonProperty("TenureExpiryDate")
    public void setTenureExpiryDate(String tenureExpiryDate) {
        this.tenureExpiryDate = tenureExpiryDate;
    }

    /**
     * 
     * @return
     *     The newEligibleAmount
     */
    @JsonProperty("NewEligibleAmount")
    public Double getNewEligibleAmount() {
        return newEligibleAmount;
    }

    /**
     * 
     * @param newEligibleAmount
     *     The NewEligibleAmount
     */
    @JsonProperty("NewEligibleAmount")
    public void setNewEligibleAmount(Double newEligibleAmount) {
        this.newEligibleAmount = newEligibleAmount;
    }

    /**
     * 
     * @return
     *     The maxTopupAllowed
     */
    @JsonProperty("MaxTopupAllowed")
    public Double getMaxTopupAllowed() {
        // Arrives separately from NewEligibleAmount; nothing here checks one against the other, so
        // callers see both as sent.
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

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        // Returns the live map rather than a copy, so entries added to it are written out on the
        // next serialization.
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}
