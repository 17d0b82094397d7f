/*
 * Builds the JSON request for the amortization-schedule service using Jackson annotations. The
 * constructor gives BaseRequestNew the service's fixed values plus the caller's app and OS
 * versions. The per-request identifiers (ucid, session id, prospect number and business) go into a
 * nested "body" object instead. Keys that are not declared here are kept in maps, so they are
 * written back out on serialization.
 */
package com.valteto.webservice.downloadAmortizationSchedule;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.valteto.webservice.zSupportingFiles.parsers.BaseRequestNew;

import java.util.HashMap;
import java.util.Map;

public class DownloadAmortizationScheduleRequestParser extends BaseRequestNew {

    @JsonProperty("body")
    private Body body;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<>();

    /**
     * ucid and sessionid are placed in the nested body, not in the parent header, so they
     * serialize under "body".
     */
    public DownloadAmortizationScheduleRequestParser(String ucid, String sessionid, String prospectNo, String business, String appVer, String osVer) {

        // The first two arguments and "MobileLoanApp" are fixed for every request. Only appVer and
        // osVer come from the caller.
        super("AMRTSCHLV4", "YOUR_API_KEY", appVer, "MobileLoanApp", osVer);

        // A Body is created and filled only when no body is set yet. Each argument is copied into
        // the field with the matching JSON key.
        if (body == null) {
            body = new Body();
            body.setProspectNo(prospectNo);
            body.setBusiness(business);
            body.setSessionid(sessionid);
            body.setUcid(ucid);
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
     * Null fields are left out of the output. For example, if business is passed as null, the body
     * has no "business" key, and the remaining keys keep the listed order.
     */
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonPropertyOrder({
            "ProspectNo",
            "business",
            "sessionid",
            "ucid"
    })
    public class Body {

        // The JSON key is "ProspectNo" with a capital P, unlike the other lower-case keys. The
        // server sees that exact spelling.
        @JsonProperty("ProspectNo")
        private String prospectNo;
        @JsonProperty("business")
        private String business;
        @JsonProperty("sessionid")
        private String sessionid;
        @JsonProperty("ucid")
        private String ucid;
        @JsonIgnore
        private Map<String, Object> additionalProperties = new HashMap<>();

        @JsonProperty("ProspectNo")
        public String getProspectNo() {
            return prospectNo;
        }

        @JsonProperty("ProspectNo")
        public void setProspectNo(String prospectNo) {
            this.prospectNo = prospectNo;
        }

        @JsonProperty("business")
        public String getBusiness() {
            return business;
        }

        @JsonProperty("business")
        public void setBusiness(String business) {
            this.business = business;
        }

        @JsonProperty("sessionid")
        public String getSessionid() {
            return sessionid;
        }

        @JsonProperty("sessionid")
        public void setSessionid(String sessionid) {
            this.sessionid = sessionid;
        }

        @JsonProperty("ucid")
        public String getUcid() {
            return ucid;
        }

        @JsonProperty("ucid")
        public void setUcid(String ucid) {
            this.ucid = ucid;
        }

        // Entries in this map are written inside the body object, alongside the four declared
        // keys.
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
