/*
 * Builds the JSON envelope of a one-time-password request. Its "head" object uses lowercase keys
 * except "OSVersion", which is capitalized. The head's keys are written in the order code, osname,
 * key, appname, OSVersion, appversion, which is not the constructor's argument order, so the JSON
 * sequence does not follow how the object was built. As in the other envelopes, extra top-level
 * entries live in a map written beside "head", and null fields are omitted.
 */
package com.valteto.webservice.zSupportingFiles.parsers;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.HashMap;
import java.util.Map;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "head",
        "body"
})
public class BaseRequestOTP {

    @JsonProperty("head")
    private Head head;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

   // The arguments run code, key, app version, app name, OS name, OS version, and each goes
   // straight into the new Head. Only the annotation on Head decides the written order.
   public BaseRequestOTP(String code, String key, String appVersion, String appName, String osName, String OSVersion)
   {  head = new Head();
       head.code=code;
       head.key = key;
       head.appversion= appVersion;
       head.appname = appName;
       head.osname = osName;
       head.OSVersion = OSVersion;
       this.setHead(head);
   }
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonProperty("head")
    public Head getHead() {
        return head;
    }

    // Adds or replaces one top-level entry next to "head". A repeated name keeps the last value.
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    @JsonProperty("head")
    public void setHead(Head head) {
        this.head = head;
    }

    // Nulls are dropped through the older @JsonSerialize include setting rather than @JsonInclude,
    // which likewise leaves null fields out. Example: code "C1", osname "iOS", OSVersion "17" and
    // everything else null writes {"code":"C1","osname":"iOS","OSVersion":"17"}.
    @JsonPropertyOrder({
            "code",
            "osname",
            "key",
            "appname",
            "OSVersion",
            "appversion"
    })
    @JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
    public  class Head {

        @JsonProperty("code")
        private String code;
        @JsonProperty("key")
        private String key;
        @JsonProperty("appversion")
        private String appversion;
        @JsonProperty("appname")
        private String appname;
        @JsonProperty("osname")
        private String osname;
        // Unlike the other head fields, this one is capitalized in both the field and its
        // accessors, getOSVersion and setOSVersion. The explicit key keeps the field and both
        // accessors under the single JSON name "OSVersion".
        @JsonProperty("OSVersion")
        private String OSVersion;
        @JsonIgnore
        private Map<String, Object> additionalProperties = new HashMap<String, Object>();

        // Extra head keys are returned here and written after the six ordered keys.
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

        @JsonProperty("code")
        public String getCode() {
            return code;
        }

        @JsonProperty("key")
        public String getKey() {
            return key;
        }

        @JsonProperty("osname")
        public String getOsname() {
            return osname;
        }

       @JsonProperty("OSVersion")
        public String getOSVersion() {return OSVersion; }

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

        @JsonProperty("code")
        public void setCode(String code) {
            this.code = code;
        }

        @JsonProperty("key")
        public void setKey(String key) {
            this.key = key;
        }

        @JsonProperty("osname")
        public void setOsname(String osname) {
            this.osname = osname;
        }

        @JsonProperty("OSVersion")
        public void setOSVersion(String OSVersion) { this.OSVersion = OSVersion;  }

    }
}
