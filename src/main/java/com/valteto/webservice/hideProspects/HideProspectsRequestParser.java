/*
 * Builds the JSON request for the hide-prospects call. The base request gets a fixed request name,
 * app key and channel name, plus the caller's login id and server name. A nested body carries the
 * ucid and session id. Null fields are left out when serialized, and extra keys set on either
 * level are written out flat beside the known ones.
 */
package com.valteto.webservice.hideProspects;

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
public class HideProspectsRequestParser extends BaseRequestNew {

    /**
     * Serialized under the key body; the constructor fills it, and it becomes null only if setBody
     * is later called with null.
     */
    @JsonProperty("body")
    private Body body;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    /**
     * All four arguments are stored as given; a null ucid or sessionId drops that key from the
     * body because of the NON_NULL rule.
     */
    public HideProspectsRequestParser(String ucid, String sessionId, String loginid, String servername) {
        super("GETPRHASV4","YOUR_APP_KEY",loginid,"MobileLoanApp",servername);
        // The enclosing class may write the inner class's private fields directly, so the body is
        // filled here without its setters.
        if (this.body == null) {
            this.body = new Body();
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
     * Inner, non-static class, so each instance belongs to a request object; the property order
     * puts ucid before sessionid in the output.
     */
    @JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
    @JsonPropertyOrder({
            "ucid",
            "sessionid",
    })
    public class Body {

        @JsonProperty("ucid")
        private String ucid;
        @JsonProperty("sessionid")
        private String sessionid;
        // Any extra key set here is emitted next to ucid and sessionid by the any-getter.
        @JsonIgnore
        private Map<String, Object> additionalProperties = new HashMap<String, Object>();

        @JsonAnyGetter
        public Map<String, Object> getAdditionalProperties() {
            return this.additionalProperties;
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
