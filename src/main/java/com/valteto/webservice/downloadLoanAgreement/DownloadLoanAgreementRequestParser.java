/*
 * Builds the request sent to download a loan agreement. The constructor passes session, device and
 * app details to BaseRequestLoanTopup and fills a nested Body with the user, prospect and business
 * values. Jackson writes the base fields, the "body" object and any extra keys held in the side
 * map.
 */
package com.valteto.webservice.downloadLoanAgreement;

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

/**
 * Unknown keys are not an error when reading; because an any-setter is declared, they are stored
 * in additionalProperties rather than dropped.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class DownloadLoanAgreementRequestParser extends BaseRequestLoanTopup {

    @JsonProperty("body")
    private Body body;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    public DownloadLoanAgreementRequestParser(String userId, String prospectNo, String business, String sessionId, String nonce, String imeiNumber, String appVersionNo, String appMode) {
        // sessionId, imeiNumber, appVersionNo and appMode come from the caller, and the other two
        // base arguments are fixed strings. The sessionId argument goes to the base, while the
        // nonce argument becomes body.sessionid, so the two can differ in one request.
        super(sessionId, "YOUR_API_KEY", imeiNumber, "MobileLoanApp", appVersionNo, appMode);

        // body has no initializer, so a fresh Body is built and filled here; because it is a
        // non-static inner class, it is created through this request instance.
        if (body == null) {
            body = new Body();
            body.userId = userId;
            body.prospectNo = prospectNo;
            body.business = business;
            // ucid takes the same userId value, so UserId and ucid match in a request as this
            // constructor builds it.
            body.ucid = userId;
            body.sessionid = nonce;
        }
        setBody(body);
    }

    @JsonProperty("body")
    public Body getBody() {
        return body;
    }

    @JsonProperty("body")
    public void setBody(Body body) {
        this.body = body;

    }

    /**
     * These override the base class's extra-key methods, so top-level unknown keys go to this
     * class's own map.
     */
    @Override
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @Override
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }


    /**
     * Fixes the written body key sequence as UserId, ProspectNo, Business, ucid, sessionid; keys
     * from the body's additionalProperties are written after these.
     */
    @JsonPropertyOrder({
            "UserId",
            "ProspectNo",
            "Business",
            "ucid",
            "sessionid"
    })
    public class Body {
        @JsonProperty("UserId")
        private String userId;
        @JsonProperty("ProspectNo")
        private String prospectNo;
        @JsonProperty("Business")
        private String business;
        @JsonProperty("ucid")
        private String ucid;
        @JsonProperty("sessionid")
        private String sessionid;

        // Holds any body key beyond the five listed, filled by setAdditionalProperty and written
        // out by getAdditionalProperties.
        @JsonIgnore
        private Map<String, Object> additionalProperties = new HashMap<String, Object>();

        @JsonProperty("UserId")
        public String getUserId() {
            return userId;
        }

        @JsonProperty("UserId")
        public void setUserId(String userId) {
            this.userId = userId;
        }


        @JsonProperty("ProspectNo")
        public String getProspectNo() {
            return prospectNo;
        }

        @JsonProperty("ProspectNo")
        public void setProspectNo(String prospectNo) {
            this.prospectNo = prospectNo;
        }

        @JsonProperty("Business")
        public String getBusiness() {
            return business;
        }

        @JsonProperty("Business")
        public void setBusiness(String business) {
            this.business = business;
        }

        @JsonProperty("ucid")
        public String getUcid() {
            return ucid;
        }

        @JsonProperty("ucid")
        public void setUcid(String ucid) {
            this.ucid = ucid;
        }

        @JsonProperty("sessionid")
        public String getSessionid() {
            return sessionid;
        }

        @JsonProperty("sessionid")
        public void setSessionid(String sessionid) {
            this.sessionid = sessionid;
        }

        @JsonAnyGetter
        public Map<String, Object> getAdditionalProperties() {
            return this.additionalProperties;
        }

        @JsonAnySetter
        public void setAdditionalProperty(String name, Object value) {
            this.additionalProperties.put(name, value);
        }

    }

}
