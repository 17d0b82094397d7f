/*
 * Request payload for the forced-update check, written as JSON with the OS name, app name and app
 * version in that order. Values come in through the constructor, while the setters and the
 * extra-properties map let Jackson read the same shape back. Null fields are left out on output.
 */
package com.valteto.webservice.forceupdate;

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
 * Because an any-setter is present, unknown keys are collected into additionalProperties;
 * ignoreUnknown would only take effect if that setter were removed.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "osname",
        "appname",
        "appversion"
})
public class ForcedUpdateRequestParser {

    @JsonProperty("osname")
    private String osname;
    @JsonProperty("appname")
    private String appname;
    @JsonProperty("appversion")
    private String appversion;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<>();

    // The appVersion parameter is stored in the lowercase appversion field; any argument passed as
    // null is left out of the serialized request.
    public ForcedUpdateRequestParser(String osname, String appname, String appVersion) {
        this.osname = osname;
        this.appname = appname;
        this.appversion = appVersion;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonProperty("appname")
    public String getAppname() {
        return appname;
    }

    @JsonProperty("appversion")
    public String getAppversion() {
        return appversion;
    }

    @JsonProperty("osname")
    public String getOsname() {
        return osname;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    @JsonProperty("appname")
    public void setAppname(String appname) {
        this.appname = appname;
    }

    @JsonProperty("appversion")
    public void setAppversion(String appversion) {
        this.appversion = appversion;
    }

    @JsonProperty("osname")
    public void setOsname(String osname) {
        this.osname = osname;
    }
}
