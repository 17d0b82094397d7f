/*
 * Builds the JSON request for one month of account statement lines. The constructor passes three
 * fixed strings, the userid and the imei up to BaseRequestNew, then fills a nested body with
 * prospectNo, business, month, ucid and sessionId. When Jackson writes the object, null fields are
 * dropped, and entries added through setAdditionalProperty are written beside body at the top
 * level.
 */
package com.valteto.webservice.accountStatementDetails;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.valteto.webservice.zSupportingFiles.parsers.BaseRequestNew;

import java.util.HashMap;
import java.util.Map;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
public class AccountStatementDetailsRequestParser extends BaseRequestNew {

    @JsonProperty("body")
    private Body body;
    /**
     * Holds keys that match no declared field; the any-getter below flattens them into the request
     * JSON instead of nesting them under one key.
     */
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    /**
     * Arguments are stored as given, with no checks, so a null argument just leaves that key out
     * of the body because of NON_NULL.
     */
    public AccountStatementDetailsRequestParser(String ucid, String sessionId, String prospectNo, String business, String month, String userid, String imei) {
        super("GTACUSTDV4", "YOUR_APP_KEY", userid, "MobileLoanApp", imei);

        // Nothing in this class sets body before this point and the field has no initializer, so
        // the check passes and a new Body is built from the arguments.
        if(body == null) {
            // Body is a non-static inner class, so new Body() here is tied to this request object.
            body = new Body();
            body.prospectno = prospectNo;
            body.business = business;
            body.monthyear = month;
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

    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonPropertyOrder({"prospectno", "business", "monthyear", "ucid", "sessionid"})
    public class Body {

        @JsonProperty("prospectno")
        private String prospectno;
        @JsonProperty("business")
        private String business;
        @JsonProperty("monthyear")
        private String monthyear;
        @JsonProperty("ucid")
        private String ucid;
        @JsonProperty("sessionid")
        private String sessionid;
        // Catches unmatched keys inside body; they are written alongside the five named keys.
        @JsonIgnore
        private Map<String, Object> additionalProperties = new HashMap<String, Object>();

        @JsonProperty("prospectno")
        public String getProspectno() {
            return prospectno;
        }

        @JsonProperty("prospectno")
        public void setProspectno(String prospectno) {
            this.prospectno = prospectno;
        }

        @JsonProperty("business")
        public String getBusiness() {
            return business;
        }

        @JsonProperty("business")
        public void setBusiness(String business) {
            this.business = business;
        }

        @JsonProperty("monthyear")
        public String getMonthyear() {
            return monthyear;
        }

        @JsonProperty("monthyear")
        public void setMonthyear(String monthyear) {
            this.monthyear = monthyear;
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
