/*
 * A standalone JSON body for an OTP request with six string fields: UserId, ProspectNo,
 * LoanAmount, BusinessCode, CampaignName and Business. They are written in that order, and null
 * fields are dropped. Unlike the class nested in GenerateOTPRequestParserNew, it has no ucid or
 * sessionid. As a top-level class, it can be created without an enclosing request object.
 */
package com.valteto.webservice.generateOTP;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.HashMap;
import java.util.Map;

/**
 * The property order fixes the key order in the output; for example, UserId comes before
 * LoanAmount, which comes before Business.
 */
@JsonPropertyOrder({
        "UserId",
        "ProspectNo",
        "LoanAmount",
        "BusinessCode",
        "CampaignName",
        "Business"
})
@JsonSerialize(include=JsonSerialize.Inclusion.NON_NULL)
public class OtpBody {

    // Each field's @JsonProperty name must match the one on its getter and setter, or Jackson
    // would see two separate properties.
    @JsonProperty("Business")
    private String business;
    @JsonProperty("BusinessCode")
    private String businessCode;
    @JsonProperty("CampaignName")
    private String campaignName;
    // The amount is kept as text, so 50000 is written as "LoanAmount":"50000" and no numeric check
    // happens in this class.
    @JsonProperty("LoanAmount")
    private String loanAmount;
    @JsonProperty("ProspectNo")
    private String prospectNo;
    @JsonProperty("UserId")
    private String userId;
    // The any-setter fills this map with keys not named above, and the any-getter writes them
    // back. Unknown body keys therefore survive a read-write round trip, and a repeated key keeps
    // its last value.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonProperty("Business")
    public String getBusiness() {
        return business;
    }

    @JsonProperty("BusinessCode")
    public String getBusinessCode() {
        return businessCode;
    }

    @JsonProperty("CampaignName")
    public String getCampaignName() {
        return campaignName;
    }

    @JsonProperty("LoanAmount")
    public String getLoanAmount() {
        return loanAmount;
    }

    @JsonProperty("ProspectNo")
    public String getProspectNo() {
        return prospectNo;
    }

    @JsonProperty("UserId")
    public String getUserId() {
        return userId;
    }

    // Jackson calls this for every incoming key that matches none of the six named properties.
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    @JsonProperty("Business")
    public void setBusiness(String business) {
        this.business = business;
    }

    @JsonProperty("BusinessCode")
    public void setBusinessCode(String businessCode) {
        this.businessCode = businessCode;
    }

    @JsonProperty("CampaignName")
    public void setCampaignName(String campaignName) {
        this.campaignName = campaignName;
    }

    @JsonProperty("LoanAmount")
    public void setLoanAmount(String loanAmount) {
        this.loanAmount = loanAmount;
    }

    @JsonProperty("ProspectNo")
    public void setProspectNo(String prospectNo) {
        this.prospectNo = prospectNo;
    }

    @JsonProperty("UserId")
    public void setUserId(String userId) {
        this.userId = userId;
    }
}
