/*
 * Builds the newer OTP-generation request. Extending Head adds a "head" block holding the code,
 * fixed key and app name, and app and OS details. A nested OtpBody adds the same user, prospect,
 * loan and campaign fields as GenerateOTPRequestParser, plus ucid and sessionid, under "body". The
 * constructor fills both parts in one call, and null fields are omitted at both levels. Extra keys
 * go to this class's own map rather than Head's, because the any-getter and any-setter are
 * overridden.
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
 * NON_NULL inclusion keeps an unset head or body out of the JSON entirely.
 */
@JsonSerialize(include= JsonSerialize.Inclusion.NON_NULL)
public class GenerateOTPRequestParserNew extends Head {

    /**
     * Names the nested OtpBody below. It shadows the package's top-level OtpBody and additionally
     * carries ucid and sessionid.
     */
    @JsonProperty("body")
    private OtpBody body;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    /**
     * Takes twelve String parameters: the first eight feed the body and the last four go to Head.
     * A swapped argument still compiles; for example, passing sessionId before ucId would send
     * each value under the other's key.
     */
    public GenerateOTPRequestParserNew(String userId, String prospectNo, String loanAmount, String businessCode, String campaignName, String business, String ucId, String sessionId, String code, String appVerson, String OSName, String OsVersion){

        // Head's constructor builds and attaches the head block before any body work happens.
        super(code, "YOUR_HEADER_KEY", appVerson, "MobileLoanApp", OSName,OsVersion);
        // The body field has no initializer, so it normally holds null here and a new inner
        // OtpBody is created, bound to this instance.
        if (body == null) {
            body = new OtpBody();

            body.userId = userId;
            body.loanAmount = loanAmount;
            body.prospectNo = prospectNo;
            body.businessCode = businessCode;
            body.campaignName = campaignName;
            body.business = business;
            // ucid and sessionid are the two fields that GenerateOTPRequestParser's body lacks.
            // Both serialize under lowercase keys.
            body.ucid = ucId;
            body.sessionid = sessionId;
        }
        this.setBody(body);
    }

    /**
     * Replaces Head's any-getter, so Head's own additionalProperties map is not what gets written
     * for this class.
     */
    @Override
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonProperty("body")
    public OtpBody getBody() {
        return body;
    }

    @Override
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    @JsonProperty("body")
    public void setBody(OtpBody body) {
        this.body = body;
    }

    /**
     * The six fields shared with the older request come first and the two session fields come
     * last. ucid and sessionid are the only lowercase keys, so renaming them changes the keys sent
     * on the wire.
     */
    @JsonPropertyOrder({
            "UserId",
            "ProspectNo",
            "LoanAmount",
            "BusinessCode",
            "CampaignName",
            "Business",
            "ucid",
            "sessionid"
    })
    @JsonSerialize(include=JsonSerialize.Inclusion.NON_NULL)
    public class OtpBody {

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
        @JsonProperty("sessionid")
        private String sessionid;
        @JsonProperty("ucid")
        private String ucid;
        @JsonProperty("UserId")
        private String userId;
        // Receives body keys not named above on read, and writes them back through the any-getter.
        // A repeated key keeps its last value.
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

        @JsonProperty("sessionid")
        public String getSessionid() {
            return sessionid;
        }

        @JsonProperty("ucid")
        public String getUcid() {
            return ucid;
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

        @JsonProperty("sessionid")
        public void setSessionid(String sessionid) {
            this.sessionid = sessionid;
        }

        @JsonProperty("ucid")
        public void setUcid(String ucid) {
            this.ucid = ucid;
        }

        @JsonProperty("UserId")
        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
