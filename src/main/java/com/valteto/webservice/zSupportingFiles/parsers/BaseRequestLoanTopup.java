/*
 * Builds the JSON envelope of a loan top-up request. It is a "head" object with the capitalized
 * keys "Code", "Key", "AppVersion", "AppName", "OSName" and "OSVersion", plus any number of extra
 * top-level entries. The constructor creates the head and fills it from its six arguments. Further
 * entries are added through setAdditionalProperty, and Jackson writes each map entry beside
 * "head". Null fields are left out at both levels, so a null constructor argument removes its key
 * from the head instead of writing null.
 */
package com.valteto.webservice.zSupportingFiles.parsers;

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
        "head",
        "body"
})
public class BaseRequestLoanTopup {

    @JsonProperty("head")
    private Head head;
    // Ignored as a field so it is not written as a nested "additionalProperties" object. The
    // any-getter writes each entry as its own top-level key instead, and the any-setter gathers
    // every key other than "head" when reading.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

   // The outer class may assign the inner Head's private fields directly. setHead then stores the
   // same object the field already points to. Example: new BaseRequestLoanTopup("C1", null, "2",
   // "App", "Android", "11") yields a head of
   // {"Code":"C1","AppVersion":"2","AppName":"App","OSName":"Android","OSVersion":"11"} with no
   // "Key".
   public BaseRequestLoanTopup(String code, String key, String appVersion, String appName, String osName, String osVersion)
   {  head = new Head();
       head.code=code;
       head.key = key;
       head.appversion= appVersion;
       head.appname = appName;
       head.osname = osName;
       head.osversion = osVersion;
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

    // Each call adds or replaces one top-level entry. A repeated name keeps only its last value,
    // following HashMap.put.
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    @JsonProperty("head")
    public void setHead(Head head) {
        this.head = head;
    }

    // Head is an inner, non-static class, so each instance is tied to an enclosing
    // BaseRequestLoanTopup and is created through one, as the constructor does. Its own
    // additional-properties map works like the outer one, except that the extra keys appear inside
    // "head".
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonPropertyOrder({
            "Code",
            "Key",
            "AppVersion",
            "AppName",
            "OSName",
            "OSVersion"
    })
    public  class Head {

        @JsonProperty("Code")
        private String code;
        @JsonProperty("Key")
        private String key;
        @JsonProperty("AppVersion")
        private String appversion;
        @JsonProperty("AppName")
        private String appname;
        @JsonProperty("OSName")
        private String osname;
        @JsonProperty("OSVersion")
        private String osversion;
        @JsonIgnore
        private Map<String, Object> additionalProperties = new HashMap<String, Object>();

        @JsonAnyGetter
        public Map<String, Object> getAdditionalProperties() {
            return this.additionalProperties;
        }

        @JsonProperty("AppName")
        public String getAppname() {
            return appname;
        }

        @JsonProperty("AppVersion")
        public String getAppversion() {
            return appversion;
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
        public String getOsname() {
            return osname;
        }

        @JsonProperty("OSVersion")
        public String getOsversion() {
            return osversion;
        }

        @JsonAnySetter
        public void setAdditionalProperty(String name, Object value) {
            this.additionalProperties.put(name, value);
        }

        @JsonProperty("AppName")
        public void setAppname(String appname) {
            this.appname = appname;
        }

        @JsonProperty("AppVersion")
        public void setAppversion(String appversion) {
            this.appversion = appversion;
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
        public void setOsname(String osname) {
            this.osname = osname;
        }

        @JsonProperty("OSVersion")
        public void setOsversion(String osversion) {
            this.osversion = osversion;
        }

    }
}
