/*
 * Base class for request objects that carry a "head" block. The constructor copies the code, key,
 * app version, app name, OS name and OS version into an inner HeadData and attaches it. Subclasses
 * such as GenerateOTPRequestParserNew then add their own "body". The property order lists head
 * before body, null fields are left out, and each level keeps its unknown keys in its own map
 * through its any-getter/any-setter pair.
 */
package com.valteto.webservice.generateOTP;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.HashMap;
import java.util.Map;

/**
 * "body" is listed in the order even though Head has no body property, so that subclasses adding
 * one get head first.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "head",
        "body"
})
public class Head {

    // A subclass that overrides the any-accessors, as GenerateOTPRequestParserNew does, leaves
    // this map untouched.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();
    @JsonProperty("head")
    private HeadData head;

    // Each parameter maps one to one onto a HeadData field. A null argument leaves that key out of
    // the head JSON; for example, a null OsVersion drops OSVersion.
    public Head(String code, String key, String appVerson, String AppName, String OSName, String OsVersion) {
        // HeadData is a non-static inner class, so it is created from this instance and holds a
        // reference to it.
        head = new HeadData();
        head.code = code;
        head.key = key;
        head.appVersion = appVerson;
        head.appName = AppName;
        head.oSName = OSName;
        head.oSVersion = OsVersion;

        // Attaches the head through the setter bound to the "head" JSON property.
        this.setHead(head);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonProperty("head")
    public HeadData getHead() {
        return head;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    @JsonProperty("head")
    public void setHead(HeadData head) {
        this.head = head;
    }

    // JSON names are capitalised (Code, Key, AppVersion and so on) while the Java fields are
    // camelCase. The @JsonProperty name on each field and on its getter and setter must agree, so
    // that Jackson treats them as one property.
    @JsonSerialize(include=JsonSerialize.Inclusion.NON_NULL)
    @JsonPropertyOrder({
            "Code",
            "Key",
            "AppVersion",
            "AppName",
            "OSName",
            "OSVersion"
    })
    public class HeadData {
        @JsonProperty("AppName")
        private String appName;
        @JsonProperty("AppVersion")
        private String appVersion;
        @JsonProperty("Code")
        private String code;
        @JsonProperty("Key")
        private String key;
        @JsonProperty("OSName")
        private String oSName;
        @JsonProperty("OSVersion")
        private String oSVersion;
        // Holds head keys not matched above, kept apart from the outer Head map.
        @JsonIgnore
        private Map<String, Object> additionalProperties = new HashMap<String, Object>();

        @JsonAnyGetter
        public Map<String, Object> getAdditionalProperties() {
            return this.additionalProperties;
        }

        @JsonProperty("AppName")
        public String getAppName() {
            return appName;
        }

        @JsonProperty("AppVersion")
        public String getAppVersion() {
            return appVersion;
        }

        @JsonProperty("Code")
        public String getCode() {
            return code;
        }

        @JsonProperty("Key")
        public String getKey() {
            return key;
        }

        @JsonProperty("OSName")
        public String getOSName() {
            return oSName;
        }

        @JsonProperty("OSVersion")
        public String getOSVersion() {
            return oSVersion;
        }

        @JsonAnySetter
        public void setAdditionalProperty(String name, Object value) {
            this.additionalProperties.put(name, value);
        }

        @JsonProperty("AppName")
        public void setAppName(String appName) {
            this.appName = appName;
        }

        @JsonProperty("AppVersion")
        public void setAppVersion(String appVersion) {
            this.appVersion = appVersion;
        }

        @JsonProperty("Code")
        public void setCode(String code) {
            this.code = code;
        }

        @JsonProperty("Key")
        public void setKey(String key) {
            this.key = key;
        }

        @JsonProperty("OSName")
        public void setOSName(String oSName) {
            this.oSName = oSName;
        }

        @JsonProperty("OSVersion")
        public void setOSVersion(String oSVersion) {
            this.oSVersion = oSVersion;
        }
    }
}
