/*
 * Holds the common header fields of a JSON request and binds each to a fixed key such as
 * "requestCode", "appVer" or "sessionid", which Jackson uses for both writing and reading.
 * Concrete subclasses are built through one of two constructors. The shorter constructor leaves
 * the user and session identifiers unset. Because the class drops null values, a request built
 * that way carries no "ucid" or "sessionid" keys at all until the setters fill them. Keys that the
 * class does not declare are skipped when reading.
 */
package com.valteto.webservice.zSupportingFiles.parsers;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public abstract class BaseRequest {

    @JsonProperty("requestCode")
    private String requestCode;
    @JsonProperty("key")
    private String key;
    @JsonProperty("appVer")
    private String appVer;
    @JsonProperty("osName")
    private String osName;
    @JsonProperty("osVer")
    private String osVer;
    @JsonProperty("ucid")
    private String ucid;
    
    /**
     * Bound to the all-lowercase key "sessionid" rather than the field name. Jackson matches keys
     * case-sensitively by default, so an incoming "sessionId" is treated as unknown and skipped.
     */
    @JsonProperty("sessionid")
    private String sessionId;
    /**
     * Leaves ucid and sessionId null, so neither appears in the written JSON until its setter is
     * called.
     */
    public BaseRequest(String requestCode, String key, String appVer, String osName, String osVer) {
        this.requestCode = requestCode;
        this.key = key;
        this.appVer = appVer;
        this.osName = osName;
        this.osVer = osVer;
    }

    @JsonProperty("appVer")
    public String getAppVer() {
        return appVer;
    }

    @JsonProperty("key")
    public String getKey() {
        return key;
    }

    @JsonProperty("osName")
    public String getOsName() {
        return osName;
    }

    @JsonProperty("osVer")
    public String getOsVer() {
        return osVer;
    }

    @JsonProperty("requestCode")
    public String getRequestCode() {
        return requestCode;
    }
      @JsonProperty("sessionid")
    public String getSessionId() {
        return sessionId;
    }
        @JsonProperty("ucid")
    public String getUcid() {
        return ucid;
    }
    @JsonProperty("appVer")
    public void setAppVer(String appVer) {
        this.appVer = appVer;
    }        

    @JsonProperty("key")
    public void setKey(String key) {
        this.key = key;
    }

    @JsonProperty("osName")
    public void setOsName(String osName) {
        this.osName = osName;
    }

    @JsonProperty("osVer")
    public void setOsVer(String osVer) {
        this.osVer = osVer;
    }
    @JsonProperty("requestCode")
    public void setRequestCode(String requestCode) {
        this.requestCode = requestCode;
    }
    @JsonProperty("sessionid")
    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }
        @JsonProperty("ucid")
    public void setUcid(String ucid) {
        this.ucid = ucid;
    }
    
    /**
     * The argument order begins with ucid and sessionId, ahead of requestCode. This differs from
     * the shorter constructor, so a call with the values shifted still compiles but puts each
     * value under the wrong key.
     */
    public BaseRequest(String ucid, String sessionId, String requestCode, String key, String appVer, String osName, String osVer) {
        this.ucid = ucid;
        this.sessionId = sessionId;
        this.requestCode = requestCode;
        this.key = key;
        this.appVer = appVer;
        this.osName = osName;
        this.osVer = osVer;
    }
    

}
