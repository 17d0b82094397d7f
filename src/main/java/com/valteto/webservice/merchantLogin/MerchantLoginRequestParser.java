/*
 * Holds the JSON merchant-login request as a Head, with code, key and app details, and a Body,
 * with application name and authentication key. There is no constructor logic, so the caller sets
 * every field through setters. With NON_NULL, any field left null is simply left out of the JSON.
 * Keys are written Head first, then Body, each with the casing given in its annotations.
 */
package com.valteto.webservice.merchantLogin;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.HashMap;
import java.util.Map;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "Head",
        "Body"
})

public class MerchantLoginRequestParser
{
    // Unknown top-level keys seen while reading land here through the any-setter and are written
    // back out by the any-getter. For example, {"Head":{...},"Extra":1} keeps "Extra":1 on the
    // next write.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();
    // If head or body is never set, NON_NULL omits the "Head" or "Body" key entirely rather than
    // writing null.
    @JsonProperty("Head")
    private Head head;
    @JsonProperty("Body")
    private Body body;
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }
    @JsonProperty("Body")
    public Body getBody() {
        return body;
    }
    @JsonProperty("Head")
    public Head getHead() {
        return head;
    }
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }
    @JsonProperty("Body")
    public void setBody(Body body) {
        this.body = body;
    }
    @JsonProperty("Head")
    public void setHead(Head head) {
        this.head = head;
    }

    // Static nested, so Jackson and callers can create it without an enclosing request object.
    // Unset fields are omitted from the output.
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonPropertyOrder({
            "ApplicationName",
            "AuthenticationKey"
    })
    public static class Body
    {
        // Same pass-through map as the outer class, scoped to keys inside "Body".
        @JsonIgnore
        private Map<String, Object> additionalProperties = new HashMap<String, Object>();
        @JsonProperty("ApplicationName")
        private String applicationName;
        @JsonProperty("AuthenticationKey")
        private String authenticationKey;
        @JsonAnyGetter
        public Map<String, Object> getAdditionalProperties() {
            return this.additionalProperties;
        }
        @JsonProperty("ApplicationName")
        public String getApplicationName() {
            return applicationName;
        }
        @JsonProperty("AuthenticationKey")
        public String getAuthenticationKey() {
            return authenticationKey;
        }
        @JsonAnySetter
        public void setAdditionalProperty(String name, Object value) {
            this.additionalProperties.put(name, value);
        }
        @JsonProperty("ApplicationName")
        public void setApplicationName(String applicationName) {
            this.applicationName = applicationName;
        }
        @JsonProperty("AuthenticationKey")
        public void setAuthenticationKey(String authenticationKey) {
            this.authenticationKey = authenticationKey;
        }
    }


    // Key names come from the annotations, not the field names. Code and Key start with a capital
    // while appVer, appName and osName do not, and renaming a Java field leaves its JSON key
    // unchanged.
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonPropertyOrder({
            "Code",
            "Key",
            "appVer",
            "appName",
            "osName"
    })
    public static class Head
    {
        // Collects keys inside "Head" that have no matching field, so extra header entries survive
        // a read and write.
        @JsonIgnore
        private Map<String, Object> additionalProperties = new HashMap<String, Object>();
        @JsonProperty("Code")
        private String code;
        @JsonProperty("Key")
        private String key;
        @JsonProperty("appVer")
        private String appVer;
        @JsonProperty("appName")
        private String appName;
        @JsonProperty("osName")
        private String osName;
        @JsonAnyGetter
        public Map<String, Object> getAdditionalProperties() {
            return this.additionalProperties;
        }
        @JsonProperty("appName")
        public String getAppName() {
            return appName;
        }
        @JsonProperty("appVer")
        public String getAppVer() {
            return appVer;
        }
        @JsonProperty("Code")
        public String getCode() {
            return code;
        }
        @JsonProperty("Key")
        public String getKey() {
            return key;
        }
        @JsonProperty("osName")
        public String getOsName() {
            return osName;
        }
        @JsonAnySetter
        public void setAdditionalProperty(String name, Object value) {
            this.additionalProperties.put(name, value);
        }
        @JsonProperty("appName")
        public void setAppName(String appName) {
            this.appName = appName;
        }
        @JsonProperty("appVer")
        public void setAppVer(String appVer) {
            this.appVer = appVer;
        }
        @JsonProperty("Code")
        public void setCode(String code) {
            this.code = code;
        }
        @JsonProperty("Key")
        public void setKey(String key) {
            this.key = key;
        }
        @JsonProperty("osName")
        public void setOsName(String osName) {
            this.osName = osName;
        }
    }


}
