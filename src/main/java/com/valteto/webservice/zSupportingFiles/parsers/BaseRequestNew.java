/*
 * Builds the JSON envelope of a request whose "head" object uses the lowercase keys "code", "key",
 * "appversion", "appname" and "osname", with no OS-version entry. The constructor creates the head
 * and fills it from five arguments. Extra top-level entries go into a map that Jackson writes
 * beside "head" and fills from unknown keys on read. Null fields are omitted at both levels.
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
public class BaseRequestNew {

    @JsonProperty("head")
    private Head head;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

   // The arguments run code, key, app version, app name, OS name. Each is written straight into
   // the new Head's private fields, and a null argument drops its key from the head. Example:
   // ("C1", "K", "3", "App", null) writes
   // {"code":"C1","key":"K","appversion":"3","appname":"App"}.
   public BaseRequestNew(String code, String key, String appVersion, String appName, String osName)
   {  head = new Head();
       head.code=code;
       head.key = key;
       head.appversion= appVersion;
       head.appname = appName;
       head.osname = osName;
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

    // Adds or replaces one top-level entry. A later call with the same name overwrites the earlier
    // value.
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    @JsonProperty("head")
    public void setHead(Head head) {
        this.head = head;
    }

    // The property order fixes the key sequence inside "head" when it is written. Entries from the
    // head's own additional-properties map are written after these named keys. Head is an inner
    // class, so each instance belongs to an enclosing BaseRequestNew.
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonPropertyOrder({
            "code",
            "key",
            "appversion",
            "appname",
            "osname"
    })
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
        // Collects head keys other than the five named ones, and the any-getter writes them back
        // inside "head".
        @JsonIgnore
        private Map<String, Object> additionalProperties = new HashMap<String, Object>();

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

    }
}
