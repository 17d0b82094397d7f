/*
 * Represents the head of a profile request, written to JSON with the capitalized keys "Code",
 * "Key", "AppVersion", "AppName" and "OSName" in that order. Values come from the five-argument
 * constructor or from the setters, and null fields are left out. Keys beyond these five are
 * carried in an additional-properties map that Jackson fills when reading and writes back when
 * serializing.
 */
package com.valteto.webservice.zSupportingFiles.parsers;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.HashMap;
import java.util.Map;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "Code",
    "Key",
    "AppVersion",
    "AppName",
    "OSName"
})
public class ProfileRequestHead {

    @JsonProperty("Code")
    private String code;
    @JsonProperty("Key")
    private String key;
    @JsonProperty("AppVersion")
    private String appVersion;
    @JsonProperty("AppName")
    private String appName;
    // The field is named oSName but bound to "OSName". The accessors getOSName and setOSName are
    // pinned to the same key, so there is only one property.
    @JsonProperty("OSName")
    private String oSName;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    // This is the only declared constructor, so an instance needs all five values up front in the
    // order code, key, app version, app name, OS name. Passing null for any of them leaves that
    // key out of the JSON.
    public ProfileRequestHead(String code, String key, String appVersion, String appName, String oSName) {
        this.code = code;
        this.key = key;
        this.appVersion = appVersion;
        this.appName = appName;
        this.oSName = oSName;
    }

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

    // Stores a key not among the five named ones, overwriting an earlier value under the same
    // name. The any-getter then writes it after the ordered keys.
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
}
