/*
 * Builds the JSON login request. The constructor passes fixed request identifiers and the app and
 * OS versions to BaseRequestNew. It then fills a nested body with the credentials, a fixed request
 * code and key, and empty session fields. Jackson writes that body under "body". Keys with no
 * matching field are collected in a map on read and written back out as extra keys on write.
 */
package com.valteto.webservice.login;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.valteto.webservice.zSupportingFiles.parsers.BaseRequestNew;

import java.util.HashMap;
import java.util.Map;

public class LoginRequestParser extends BaseRequestNew
{

    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();
    @JsonProperty("body")
    private Body body;

    /**
     * mobile is sent as loanno and password as pwd. appversion and OSversion go both to the
     * superclass and into the body as appver and osver.
     */
    public LoginRequestParser(String mobile, String password, String appversion, String OSversion) {
        super("LOGMOBAPV4", "YOUR_API_KEY", appversion, "MobileLoanApp", OSversion);
        // body has no field initializer, so it keeps any value assigned to it during super(). A
        // fresh body is built only when the field is still null.
        if(body == null)
        {
            // Body is an inner (non-static) class, so it can only be created with an enclosing
            // instance such as this one.
            body = new Body();
            body.loanno = mobile;
            body.pwd = password;
            body.requestcode = "WARPLO03";
            body.key = "YOUR_APP_KEY";
            body.appver = appversion;
            body.osname = "android";
            body.osver = OSversion;
            // These are empty strings rather than null, so NON_NULL still writes them, e.g.
            // "sessionid":"" appears in the output.
            body.sessionid = "";
            body.ucid = "";
        }
        setBody(body);
    }
    /**
     * Overrides the superclass accessor so Jackson's any-getter reads this class's own map. Each
     * entry is written as an extra key alongside "body".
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
     * NON_NULL drops any field left null. The property order fixes the key sequence in the written
     * JSON, with loanno first and ucid last.
     */
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonPropertyOrder({
            "loanno",
            "pwd",
            "requestcode",
            "key",
            "appver",
            "osname",
            "osver",
            "sessionid",
            "ucid"
    })
    public class Body {

        // Collects body keys that have no matching field when reading, through the any-setter
        // below, and writes them back after the named fields.
        @JsonIgnore
        private Map<String, Object> additionalProperties = new HashMap<String, Object>();
        @JsonProperty("loanno")
        private String loanno;
        @JsonProperty("pwd")
        private String pwd;
        @JsonProperty("requestcode")
        private String requestcode;
        @JsonProperty("key")
        private String key;
        @JsonProperty("appver")
        private String appver;
        @JsonProperty("osname")
        private String osname;
        @JsonProperty("osver")
        private String osver;
        @JsonProperty("sessionid")
        private String sessionid;
        @JsonProperty("ucid")
        private String ucid;

        @JsonAnyGetter
        public Map<String, Object> getAdditionalProperties() {
            return this.additionalProperties;
        }

        @JsonProperty("appver")
        public String getAppver() {
            return appver;
        }

        @JsonProperty("key")
        public String getKey() {
            return key;
        }

        @JsonProperty("loanno")
        public String getLoanno() {
            return loanno;
        }

        @JsonProperty("osname")
        public String getOsname() {
            return osname;
        }

        @JsonProperty("osver")
        public String getOsver() {
            return osver;
        }

        @JsonProperty("pwd")
        public String getPwd() {
            return pwd;
        }

        @JsonProperty("requestcode")
        public String getRequestcode() {
            return requestcode;
        }

        @JsonProperty("sessionid")
        public String getSessionid() {
            return sessionid;
        }

        @JsonProperty("ucid")
        public String getUcid() {
            return ucid;
        }

        @JsonAnySetter
        public void setAdditionalProperty(String name, Object value) {
            this.additionalProperties.put(name, value);
        }

        @JsonProperty("appver")
        public void setAppver(String appver) {
            this.appver = appver;
        }

        @JsonProperty("key")
        public void setKey(String key) {
            this.key = key;
        }

        @JsonProperty("loanno")
        public void setLoanno(String loanno) {
            this.loanno = loanno;
        }

        @JsonProperty("osname")
        public void setOsname(String osname) {
            this.osname = osname;
        }

        @JsonProperty("osver")
        public void setOsver(String osver) {
            this.osver = osver;
        }

        @JsonProperty("pwd")
        public void setPwd(String pwd) {
            this.pwd = pwd;
        }

        @JsonProperty("requestcode")
        public void setRequestcode(String requestcode) {
            this.requestcode = requestcode;
        }

        @JsonProperty("sessionid")
        public void setSessionid(String sessionid) {
            this.sessionid = sessionid;
        }

        @JsonProperty("ucid")
        public void setUcid(String ucid) {
            this.ucid = ucid;
        }

    }
}
