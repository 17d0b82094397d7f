/*
 * Builds the JSON request for OTP generation. The BaseRequestLoanTopup superclass receives the
 * code, app version and OS details, plus fixed key and app-name strings. A nested Body carries the
 * user, prospect, loan and campaign fields under the "body" key. Inside this file, Body means the
 * nested class, not the package's top-level response Body. Null fields are left out of the output.
 */
package com.valteto.webservice.generateOTP;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.valteto.webservice.zSupportingFiles.parsers.BaseRequestLoanTopup;

import java.util.HashMap;
import java.util.Map;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
public class GenerateOTPRequestParser extends BaseRequestLoanTopup {

    /**
     * Resolves to the nested GenerateOTPRequestParser.Body below, which shadows the package-level
     * Body used for responses.
     */
    @JsonProperty("body")
    private Body body;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    /**
     * Takes ten String parameters: the first six feed the body and the last four go to the
     * superclass. Because all are Strings, a swapped argument still compiles; for example, passing
     * loanAmount in the prospectNo slot sends it as ProspectNo. All values stay text, so an amount
     * of 50000 is sent as "LoanAmount":"50000".
     */
    public GenerateOTPRequestParser(String userId, String prospectNo, String loanAmount, String businessCode, String campaignName, String business, String code, String appVerson, String OSName, String OsVersion){

        // super must run before anything else here. It receives the code, the fixed key, the fixed
        // app name, and then the app and OS details, in that parameter order.
        super(code, "YOUR_HEADER_KEY", appVerson, "MobileLoanApp", OSName,OsVersion);
        // The body field has no initializer, so at this point it normally holds null and a fresh
        // Body is built.
        if (body == null) {
            // Body is a non-static inner class, so this creation binds it to the current request
            // instance. The outer class then writes the inner class's private fields directly,
            // which Java allows for nested classes.
            body = new Body();

            body.userId = userId;
            body.loanAmount = loanAmount;
            body.prospectNo = prospectNo;
            body.businessCode = businessCode;
            body.campaignName = campaignName;
            body.business = business;
        }
        this.setBody(body);
    }

    /**
     * Overrides the superclass any-getter so that extra top-level keys come from this class's own
     * map.
     */
    @Override
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonProperty("body")
    public Body getBody() {
        return body;
    }

    @Override
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    @JsonProperty("body")
    public void setBody(Body body) {
        this.body = body;
    }

    /**
     * Fields of the request body, written in the listed key order using the JSON names given on
     * each field. Unknown keys in the body are collected in the nested class's own map on read and
     * written alongside the named fields.
     */
    @JsonPropertyOrder({
            "UserId",
            "ProspectNo",
            "LoanAmount",
            "BusinessCode",
            "CampaignName",
            "Business"
    })
    public class Body {

        @JsonProperty("Business")
        private String business;
        @JsonProperty("BusinessCode")
        private String businessCode;
        @JsonProperty("CampaignName")
        private String campaignName;
        @JsonProperty("LoanAmount")
        private String loanAmount;
        @JsonProperty("ProspectNo")
        private String prospectNo;
        @JsonProperty("UserId")
        private String userId;
        // Kept separate from the outer request's map, so extra keys stay at the nesting level
        // where they were read.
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
}
