/*
 * Builds the request that asks for the amount to pay on a prospect. The constructor hands a fixed
 * first argument plus device and app details to BaseRequestNew, then fills a nested Body with
 * prospect, business, ucid and nonce. Jackson writes the base fields, the "body" object and any
 * extra keys from the side map.
 */
package com.valteto.webservice.fetchAmountToPay;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.valteto.webservice.zSupportingFiles.parsers.BaseRequestNew;

import java.util.HashMap;
import java.util.Map;

public class FetchAmountToPayRequestParser extends BaseRequestNew {

    @JsonProperty("body")
    private Body body;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    public FetchAmountToPayRequestParser(String prospectNo, String business, String ucid, String nonce, String imeiNumber, String appVersionNo) {
        // No session id or app mode goes to the base here; the first base argument is the fixed
        // "FETAMTPYV4", and the caller supplies only imeiNumber and appVersionNo.
        super("FETAMTPYV4", "YOUR_API_KEY", imeiNumber, "MobileLoanApp", appVersionNo);

        // body has no initializer, so a fresh inner Body, bound to this request instance, is built
        // and filled here.
        if (body == null) {
            body = new Body();
            body.prospectno = prospectNo;
            body.business = business;
            body.ucid = ucid;
            // The nonce argument is what the server receives as sessionid inside the body.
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

    @Override
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * These override the base class's extra-key methods, so top-level unknown keys are kept in
     * this class's own map.
     */
    @Override
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        additionalProperties.put(name, value);
    }


    /**
     * Written body keys follow prospectno, ucid, business, sessionid, while the constructor
     * assigns them in a different order; the annotation, not the assignment order, decides the
     * output.
     */
    @JsonPropertyOrder({
            "prospectno",
            "ucid",
            "business",
            "sessionid"

    })

    @JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)

    public class Body {
        @JsonProperty("prospectno")
        private String prospectno;
        @JsonProperty("business")
        private String business;
        @JsonProperty("ucid")
        private String ucid;

        @JsonProperty("sessionid")
        private String sessionid;




        // Holds body keys beyond the four listed, filled by setAdditionalProperty and written out
        // by getAdditionalProperties.
        @JsonIgnore
        private Map<String, Object> additionalProperties = new HashMap<String, Object>();

        /**
         * @return The prospectno
         */
        @JsonProperty("prospectno")
        public String getProspectno() {
            return prospectno;
        }

        @JsonProperty("prospectno")
        public void setProspectno(String prospectno) {
            this.prospectno = prospectno;
        }

        @JsonProperty("ucid")
        public String getUcid() {
            return ucid;
        }

        @JsonProperty("ucid")
        public void setUcid(String ucid) {
            this.ucid = ucid;
        }


        /**
         * @return The business
         */
        @JsonProperty("business")
        public String getBusiness() {
            return business;
        }

        @JsonProperty("business")
        public void setBusiness(String business) {
            this.business = business;
        }

        /**
         * @return The sessionid
         */
        @JsonProperty("sessionid")
        public String getSessionid() {
            return sessionid;
        }

        /**
         * @param sessionid The sessionid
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
