/*
 * Builds the account-statement request. The base class receives a fixed request code, a fixed key
 * and a fixed client name, plus the caller's app and OS versions. The constructor copies the six
 * caller values into a nested Body, which is serialized under "body". Jackson writes the body
 * fields in the listed order and drops nulls. Entries in either additional-property map are
 * written as extra keys at the level of the object that holds the map.
 */
package com.valteto.webservice.accountStatement;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.valteto.webservice.zSupportingFiles.parsers.BaseRequestNew;

import java.util.HashMap;
import java.util.Map;

public class AccountStatementRequestParser extends BaseRequestNew {
    /**
     * Holds extra top-level keys. JsonIgnore keeps the map itself out of the JSON, while the
     * any-getter below writes out its entries.
     */
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonProperty("body")
    @JsonPropertyOrder({"body"})
    private Body body;

    /**
     * The caller supplies the six body values and the app and OS versions; the request code, key
     * and client name are fixed here.
     */
    public AccountStatementRequestParser(String ucid, String sessionid, String prospectno,String business,String fromdt, String todt,String appVer,String osVer) {
        super("GTACTSTAV4", "YOUR_API_KEY", appVer,"MobileLoanApp",osVer);
        // Body has no initializer, so it is normally still null at this point, and a new Body is
        // created and filled here.
        if (this.body == null) {
            // Body is a non-static inner class, so each new Body is tied to this request instance.
            this.body=new Body();
            body.prospectno = prospectno;
            body.business = business;
            body.fromdt = fromdt;
            body.todt = todt;
            body.ucid = ucid;
            body.sessionid = sessionid;
        }
        setBody(body);
    }

    /**
     * Overrides the base class's any-getter, so values stored through setAdditionalProperty appear
     * as top-level keys beside the base fields and "body".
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

    /**
     * A repeated name replaces the earlier value, as HashMap.put does, and a null value is stored
     * as given.
     */
    @Override
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    @JsonProperty("body")
    public void setBody(Body body) {
        this.body = body;
    }


/*Body class*/
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonPropertyOrder({
            "prospectno", "business", "fromdt", "todt", "ucid", "sessionid"
    })
    public class Body {

        // The body fields hold the caller's strings as they are; no format is checked, so fromdt
        // and todt are sent exactly as passed.
        @JsonProperty("prospectno")
        private String prospectno;
        @JsonProperty("business")
        private String business;
        @JsonProperty("fromdt")
        private String fromdt;
        @JsonProperty("todt")
        private String todt;
        @JsonProperty("ucid")
        private String ucid;
        @JsonProperty("sessionid")
        private String sessionid;
        // Extra keys inside the body; the any-getter below writes them into the body object beside
        // the six named fields.
        @JsonIgnore
        private Map<String, Object> additionalProperties = new HashMap<String, Object>();

        @JsonAnyGetter
        public Map<String, Object> getAdditionalProperties() {
            return this.additionalProperties;
        }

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

        @JsonProperty("fromdt")
        public String getFromdt() {
            return fromdt;
        }

        @JsonProperty("fromdt")
        public void setFromdt(String fromdt) {
            this.fromdt = fromdt;
        }

        @JsonProperty("todt")
        public String getTodt() {
            return todt;
        }

        @JsonProperty("todt")
        public void setTodt(String todt) {
            this.todt = todt;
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

        @JsonAnySetter
        public void setAdditionalProperty(String name, Object value) {
            this.additionalProperties.put(name, value);
        }

    }

}
