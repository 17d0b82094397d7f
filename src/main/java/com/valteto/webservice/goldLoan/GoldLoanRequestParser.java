/*
 * Builds the gold-loan eligibility request: header values go to BaseRequestLoanTopup and the
 * customer identifiers go into an inner Body written under the "body" key. The constructor is
 * where the body is assembled, so callers pass every value at construction and Jackson then writes
 * the result.
 */
package com.valteto.webservice.goldLoan;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.valteto.webservice.zSupportingFiles.parsers.BaseRequestLoanTopup;

import java.util.HashMap;
import java.util.Map;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
public class GoldLoanRequestParser extends BaseRequestLoanTopup {

    @JsonProperty("body")
    private Body body;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    public GoldLoanRequestParser(String ucid, String business, String sessionid, String token, String Auth, String mVer, String platform) {
        // Token, auth, version and platform come from the caller; the second and fourth superclass
        // arguments are fixed literals for every request of this type.
        super(token, "YOUR_APP_KEY", Auth, "MobileLoanApp", mVer, platform);
        // A fresh instance has no body yet, so this branch creates one; the outer class can assign
        // Body's private fields directly because Body is its inner class.
        if (body == null) {
            body = new Body();
            body.ucid = ucid;
            body.business = business;
            body.sessionid = sessionid;
        }
        // Reassigns the same Body through setBody, so any logic later added to setBody also
        // applies during construction.
        setBody(body);

    }

    /**
     * Overrides the superclass accessor so Jackson's catch-all reads and writes this class's own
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
     * Non-static inner class: each Body is tied to its enclosing request and is created in the
     * constructor with new Body(). Null fields are dropped on output, so a null session id leaves
     * out the "sessionid" key, and non-null ones appear in the order ucid, Business, sessionid.
     */
    @JsonPropertyOrder({
            "ucid",
            "Business",
            "sessionid"
    })
    @JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
    public class Body {
        @JsonIgnore
        private Map<String, Object> additionalProperties = new HashMap<String, Object>();

        @JsonAnyGetter
        public Map<String, Object> getAdditionalProperties() {
            return this.additionalProperties;
        }

        @JsonProperty("ucid")
        private String ucid;

        @JsonProperty("Business")
        private String business;

        @JsonProperty("sessionid")
        private String sessionid;

        @JsonProperty("Business")
        public String getBusiness() {
            return business;
        }

        @JsonProperty("sessionid")
        public String getSessionid() {
            return sessionid;
        }

        @JsonProperty("ucid")
        public String getUcid() {
            return ucid;
        }

        @JsonAnySetter
        public void setAdditionalProperty(String name, Object value) {
            this.additionalProperties.put(name, value);
        }

        @JsonProperty("Business")
        public void setBusiness(String business) {
            this.business = business;
        }

        @JsonProperty("sessionid")
        public void setSessionid(String sessionid) {
            this.sessionid = sessionid;
        }

        @JsonProperty("ucid")
        public void setUcid(String ucid) {
            this.ucid = ucid;
        }

    }
}
