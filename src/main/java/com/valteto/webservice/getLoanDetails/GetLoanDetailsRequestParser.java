/*
 * Builds the JSON request for loan details. The constructor passes user, token, source and device
 * values to BaseRequestLoanTopup, and packs prospect number, business, ucid and session id into a
 * nested Body under the "body" key. Jackson writes only non-null fields, in the order ProspectNo,
 * Business, ucid, sessionid inside the body, and ignores unknown keys when reading. Extra keys set
 * through setAdditionalProperty on either object are written alongside the named ones.
 */
package com.valteto.webservice.getLoanDetails;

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

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class GetLoanDetailsRequestParser extends BaseRequestLoanTopup {
    @JsonProperty("body")
    private Body body;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<>();



    /**
     * The argument order differs from the super call: userId, token, appSource and deviceId go to
     * the base class with fixed strings in the second and fourth positions, while sessionID goes
     * into the body as sessionid.
     */
    public GetLoanDetailsRequestParser(String prospectNo, String business, String ucid, String sessionID, String userId, String token, String appSource, String deviceId) {
        super(userId, "YOUR_API_KEY", token, "MobileLoanApp", appSource, deviceId);

        // Nothing in this class sets the field before this point and it has no initializer, so the
        // body is built here; a null argument simply leaves that key out of the JSON.
        if (body == null) {
            body = new Body();
            // An outer class may write its inner class's private fields directly, so these
            // assignments bypass the setters.
            body.prospectNo = prospectNo;

            body.business = business;
            body.ucid = ucid;
            body.sessionid = sessionID;
        }

        this.setBody(body);
    }


    /**
     * 
     * @return
     *     The body
     */
    @JsonProperty("body")
    public Body getBody() {
        return body;
    }

    /**
     * 
     * @param body
     *     The body
     */
    @JsonProperty("body")
    public void setBody(Body body) {
        this.body = body;
    }

    /**
     * These override the base class's map accessors, so extra top-level keys are kept in this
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
     * Body is a non-static inner class, so each instance needs an enclosing request, and the
     * constructor creates it with new Body().
     */
    @JsonPropertyOrder({
            "ProspectNo",
            "Business",
            "ucid",
            "sessionid"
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
        @JsonIgnore
        private Map<String, Object> additionalProperties = new HashMap<String, Object>();

        /**
         *
         * @return
         *     The business
         */
        @JsonProperty("Business")
        public String getBusiness() {
            return business;
        }

        /**
         *
         * @param business
         *     The business
         */
        @JsonProperty("Business")
        public void setBusiness(String business) {
            this.business = business;
        }

        /**
         *
         * @return
         *     The prospectNo
         */
        @JsonProperty("ProspectNo")
        public String getProspectNo() {
            return prospectNo;
        }

        /**
         *
         * @param prospectNo
         *     The prospectNo
         */
        @JsonProperty("ProspectNo")
        public void setProspectNo(String prospectNo) {
            this.prospectNo = prospectNo;
        }

        /**
         *
         * @return
         *     The ucid
         */
        @JsonProperty("ucid")
        public String getUcid() {
            return ucid;
        }

        /**
         *
         * @param ucid
         *     The ucid
         */
        @JsonProperty("ucid")
        public void setUcid(String ucid) {
            this.ucid = ucid;
        }

        /**
         *
         * @return
         *     The Sessionid
         */
        @JsonProperty("sessionid")
        public String getSessionid() {
            return sessionid;
        }

        /**
         *
         * @param sessionid
         *     The sessionid
         */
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
