/*
 * Builds the request payload for fetching payment history. The constructor passes fixed request
 * identifiers, plus the app version and OS, to BaseRequestNew, then attaches a nested body
 * carrying the ucid and session id. Jackson writes that body under "body". Unknown keys are held
 * in additionalProperties through an any-getter and any-setter pair that override the base class
 * versions.
 */
package com.valteto.webservice.paymentHistory;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.valteto.webservice.zSupportingFiles.parsers.BaseRequestNew;

import java.util.HashMap;
import java.util.Map;

public class PaymentHistoryRequestParser extends BaseRequestNew {

    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonProperty("body")
    @JsonPropertyOrder({
        "body"
    })
    private Body body;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    public PaymentHistoryRequestParser(String Ucid, String sessionid, String appversion, String os) {
        // The request code and app name are fixed strings, so every instance carries the same
        // values; only appversion and os change from call to call.
        super("FTCHLNPDV4", "YOUR_API_KEY", appversion, "MobileLoanApp", os);
        // The field has no initializer, so it is still null here and a fresh Body is built from
        // the constructor arguments.
        if (body == null) {
            body = new Body();
            body.setUcid(Ucid);
            body.setSessionid(sessionid);
        }
        setBody(body);
    }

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
    public void setBody(Body body_) {
        this.body = body_;
    }

    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonPropertyOrder({
        "ucid",
        "sessionid"
    })
    public class Body {

        @JsonProperty("ucid")
        private String ucid;
        @JsonProperty("sessionid")
        private String sessionid;
        @JsonIgnore
        private Map<String, Object> additionalProperties = new HashMap<String, Object>();

        @JsonAnyGetter
        public Map<String, Object> getAdditionalProperties() {
            return this.additionalProperties;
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
