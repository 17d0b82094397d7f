/*
 * Request payload for the top-up eligibility check. The constructor passes the app version, token,
 * OS version and device id to BaseRequestLoanTopup along with two fixed values, then fills a
 * nested body with the prospect number, business, requested amount, ucid and session id. Jackson
 * writes that body under the "body" key in the order ProspectNo, Business, RequestedAmount, ucid,
 * sessionid. Extra keys from either map are written as top-level keys of their own object.
 */
package com.valteto.webservice.checkTopUpEligiblity;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.valteto.webservice.zSupportingFiles.parsers.BaseRequestLoanTopup;

import java.util.HashMap;
import java.util.Map;

public class CheckTopUpEligiblityRequestParser extends BaseRequestLoanTopup {

    /**
     * Typed as the inner request Body declared below, which shadows the package-level reply Body
     * inside this file.
     */
    @JsonProperty("body")
    private Body body;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    public CheckTopUpEligiblityRequestParser(String prospectNo, String business, String reqAmt, String ucid, String sessionId, String appVersion, String token, String osVersion, String udid) {
        super(appVersion, "YOUR_TOPUP_API_KEY", token, "MobileLoanApp", osVersion, udid);
        // The field has no initializer, and nothing in this class assigns it before this point, so
        // the test is true on every construction and a new Body is always built.
        if (body == null) {
            // Body is a non-static inner class, so new Body() binds the instance to this request;
            // the outer class may set its private fields directly.
            body = new Body();
            body.prospectNo = prospectNo;
            body.business = business;
            body.requestedAmount = reqAmt;
            body.ucid = ucid;
            body.sessionid = sessionId;
        }
        // Assigns the same reference the field already holds.
        setBody(body);
    }

    @JsonProperty("body")
    public Body getBody() {
        return body;
    }

    /**
     * Overrides the superclass method so that it exposes this class's own map, which is separate
     * from the nested body's map.
     */
    @Override
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonProperty("body")
    public void setBody(Body body) {
        this.body = body;
    }

    @Override
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    /**
     * JSON key names are case-sensitive, so the lowercase ucid and sessionid are written exactly
     * as spelled here, next to capitalised keys.
     */
    @JsonPropertyOrder({
            "ProspectNo",
            "Business",
            "RequestedAmount",
            "ucid",
            "sessionid"
    })
    public class Body {

        @JsonProperty("Business")
        private String business;
        @JsonProperty("ProspectNo")
        private String prospectNo;
        @JsonProperty("RequestedAmount")
        private String requestedAmount;
        @JsonProperty("sessionid")
        private String sessionid;
        @JsonProperty("ucid")
        private String ucid;
        // Extra keys for the body object, written alongside its five named keys.
        @JsonIgnore
        private Map<String, Object> additionalProperties = new HashMap<String, Object>();

        @JsonAnyGetter
        public Map<String, Object> getAdditionalProperties() {
            return this.additionalProperties;
        }

        /**
         * @return The business
         */
        @JsonProperty("Business")
        public String getBusiness() {
            return business;
        }

        /**
         * @return The prospectNo
         */
        @JsonProperty("ProspectNo")
        public String getProspectNo() {
            return prospectNo;
        }

        /**
         * @return The requestedAmount
         */
        @JsonProperty("RequestedAmount")
        public String getRequestedAmount() {
            return requestedAmount;
        }

        /**
         * @return The sessionId
         */
        @JsonProperty("sessionid")
        public String getSessionid() {
            return sessionid;
        }

        /**
         * @return The ucid
         */
        @JsonProperty("ucid")
        public String getUcid() {
            return ucid;
        }

        @JsonAnySetter
        public void setAdditionalProperty(String name, Object value) {
            this.additionalProperties.put(name, value);
        }

        /**
         * @param business The Business
         */
        @JsonProperty("Business")
        public void setBusiness(String business) {
            this.business = business;
        }

        /**
         * @param prospectNo The ProspectNo
         */
        @JsonProperty("ProspectNo")
        public void setProspectNo(String prospectNo) {
            this.prospectNo = prospectNo;
        }

        /**
         * @param requestedAmount The RequestedAmount
         */
        @JsonProperty("RequestedAmount")
        public void setRequestedAmount(String requestedAmount) {
            this.requestedAmount = requestedAmount;
        }

        /**
         * @param sessionId The sessionid
         */
        @JsonProperty("sessionid")
        public void setSessionid(String sessionId) {
            this.sessionid = sessionId;
        }

        /**
         * @param ucid The ucid
         */
        @JsonProperty("ucid")
        public void setUcid(String ucid) {
            this.ucid = ucid;
        }
    }

}
