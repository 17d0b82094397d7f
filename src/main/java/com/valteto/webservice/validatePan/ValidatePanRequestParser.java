/*
 * Request payload for validating a PAN, serialized by Jackson into a JSON object with a "Head"
 * block and a "Body" block. Callers build a Head from code, key, app version, app name and OS
 * name, and a Body from the PAN number, then pass both to the constructor. For example, new
 * Head("c","k","1","app","os") and new Body("X") serialize to
 * {"Head":{"Code":"c","Key":"k","appVer":"1","appName":"app","osName":"os"},"Body":{"PANNumber":"X"}}.
 * Every level has an additionalProperties map whose entries are written as extra JSON keys at that
 * level, and null fields are dropped from the output.
 */
package com.valteto.webservice.validatePan;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.HashMap;
import java.util.Map;

/**
 * Head is written before Body regardless of field declaration order, and a null head or body is
 * omitted rather than sent as null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "Head",
        "Body"
})
public class ValidatePanRequestParser{

    @JsonProperty("Head")
    private Head head;
    @JsonProperty("Body")
    private Body body;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    // Only constructor, so each instance starts with both parts given by the caller; either may be
    // null, in which case that key is left out of the JSON.
    public ValidatePanRequestParser(Head head , Body body) {
        this.head=head;
        this.body=body;
    }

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

    // Serializes as {"PANNumber": value}; if the number is null the Body becomes an empty object
    // {} unless extra properties were added.
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonPropertyOrder({
            "PANNumber" })

    public static class Body {

        @JsonIgnore
        private Map<String, Object> additionalProperties = new HashMap<String, Object>();
        @JsonProperty("PANNumber")
        private String pANNumber;

        public Body(String pANNumber) {
            this.pANNumber=pANNumber;
        }

        @JsonAnyGetter
        public Map<String, Object> getAdditionalProperties() {
            return this.additionalProperties;
        }

        @JsonProperty("PANNumber")
        public String getPANNumber() {
            return pANNumber;
        }

        @JsonAnySetter
        public void setAdditionalProperty(String name, Object value) {
            this.additionalProperties.put(name, value);
        }

        @JsonProperty("PANNumber")
        public void setPANNumber(String pANNumber) {
            this.pANNumber = pANNumber;
        }


    }
    // The key text in each @JsonProperty is what appears in the JSON, with "Code" and "Key"
    // capitalised and the app and OS keys in camel case, so renaming a Java field leaves the key
    // unchanged.
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonPropertyOrder({
            "Code",
            "Key",
            "appVer",
            "appName",
            "osName"
    })

    public static class Head {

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


        // Arguments follow the JSON key order; passing null for any of them drops that key, so a
        // null appVer yields a Head without "appVer".
        public Head(String code, String key, String appVer, String appName, String osName) {
            this.code = code;
            this.key = key;
            this.appVer = appVer;
            this.appName = appName;
            this.osName = osName;
        }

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

        // Extra keys set here appear inside the Head object beside the five declared keys.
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
