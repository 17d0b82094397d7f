/*
 * Builds the bank-list request for a given prospect. The caller supplies the request name, login
 * id and server name, while the app key, channel name and a fixed version string go to
 * BaseRequestLoanTopup. The nested body carries the prospect number, business, ucid and session
 * id. Nulls are omitted on output, and extra keys set at either level are written out flat.
 */
package com.valteto.webservice.loanBankList;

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
public class BankListRequestParser extends BaseRequestLoanTopup {

    @JsonProperty("body")
    private Body body;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    /**
     * The request name is a parameter rather than a constant, so the caller decides it; all
     * arguments are stored without checks.
     */
    public BankListRequestParser(String prospectNo, String business, String ucid, String sessionId, String request, String loginid, String servername) {
        super(request, "YOUR_APP_KEY", loginid, "MobileLoanApp", servername, "1.0.6");
        // The body is created and its private fields are set directly, which the enclosing class
        // may do for its inner class; the setters are not used.
        if (this.body == null) {
            this.body = new Body();
            this.body.prospectNo = prospectNo;
            this.body.business = business;
            this.body.ucid = ucid;
            this.body.sessionid = sessionId;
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
    public void setBody(Body body) {
        this.body = body;
    }

    /**
     * Output order is ProspectNo, Business, ucid, sessionid; the first two keys are capitalized
     * and the last two are not, so the explicit names must be kept exactly as written.
     */
    @JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
    @JsonPropertyOrder({
            "ProspectNo",
            "Business",
            "ucid",
            "sessionid",
    })
    public class Body {

        @JsonProperty("ProspectNo")
        private String prospectNo;
        @JsonProperty("Business")
        private String business;
        @JsonProperty("ucid")
        private String ucid;
        @JsonProperty("sessionid")
        private String sessionid;
        // Extra keys added through the any-setter are emitted alongside the four named ones.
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

        @JsonProperty("ProspectNo")
        public String getProspectNo() {
            return prospectNo;
        }

        @JsonProperty("ucid")
        public String getUcid() {
            return ucid;
        }

        @JsonProperty("sessionid")
        public String getSessionid() {
            return sessionid;
        }

        @JsonAnySetter
        public void setAdditionalProperty(String name, Object value) {
            this.additionalProperties.put(name, value);
        }

        @JsonProperty("Business")
        public void setBusiness(String business) {
            this.business = business;
        }

        @JsonProperty("ProspectNo")
        public void setProspectNo(String prospectNo) {
            this.prospectNo = prospectNo;
        }

        @JsonProperty("ucid")
        public void setUcid(String ucid) {
            this.ucid = ucid;
        }

        @JsonProperty("sessionid")
        public void setSessionid(String sessionid) {
            this.sessionid = sessionid;
        }
    }
}
