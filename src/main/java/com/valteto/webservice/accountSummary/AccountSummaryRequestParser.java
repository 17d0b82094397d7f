/*
 * Builds the JSON request for the account summary. The constructor hands three fixed strings, the
 * userid and the imei to BaseRequestNew, then wraps ucid and sessionId in a nested body. When
 * Jackson writes it, nulls are skipped, and anything added through setAdditionalProperty appears
 * as a top-level key beside body.
 */
package com.valteto.webservice.accountSummary;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.valteto.webservice.zSupportingFiles.parsers.BaseRequestNew;

import java.util.HashMap;
import java.util.Map;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
public class AccountSummaryRequestParser extends BaseRequestNew {

    @JsonProperty("body")
    private Body body;
    /**
     * Keeps top-level keys that have no named field; the any-getter merges them into the written
     * JSON instead of nesting them.
     */
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    public AccountSummaryRequestParser(String ucid, String sessionId, String userid, String imei) {
        super("ACTETILSV4", "YOUR_APP_KEY", userid, "MobileLoanApp", imei);

        // No code in this class sets body before this point, so the check passes and a fresh Body
        // receives the two identifiers.
        if(body == null) {
            // Body is a non-static inner class, so each instance belongs to this request.
            body = new Body();
            body.ucid = ucid;
            body.sessionid = sessionId;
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
     * Inside body, ucid is written before sessionid and a null value is left out, so a request
     * made with a null sessionId sends only ucid.
     */
    @JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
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
