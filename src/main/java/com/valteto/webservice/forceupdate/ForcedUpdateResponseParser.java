/*
 * Reply of the forced-update check: integer status, enable and pending_days plus a message, which
 * ForcedUpdateCallback hands whole to ForcedUpdateResponseSvc. Serializable lets the parsed object
 * be passed where Java serialization is required. Unknown keys are kept in the extra map.
 */
package com.valteto.webservice.forceupdate;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "status",
        "message",
        "enable",
        "pending_days"
})
public class ForcedUpdateResponseParser implements Serializable {

    // Primitive ints default to 0 when the key is absent, so a missing "enable" reads the same as
    // an explicit 0, and NON_NULL never drops them on output.
    @JsonProperty("enable")
    private int enable;
    @JsonProperty("message")
    private String message;
    // The JSON key keeps its underscore, while the accessors are named getPendingDays and
    // setPendingDays; their explicit @JsonProperty ties both to "pending_days".
    @JsonProperty("pending_days")
    private int pending_days;
    @JsonProperty("status")
    private int status;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<>();

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonProperty("enable")
    public int getEnable() {
        return enable;
    }

    @JsonProperty("message")
    public String getMessage() {
        return message;
    }

    @JsonProperty("pending_days")
    public int getPendingDays() {
        return pending_days;
    }

    @JsonProperty("status")
    public int getStatus() {
        return status;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    @JsonProperty("enable")
    public void setEnable(int enable) {
        this.enable = enable;
    }

    @JsonProperty("message")
    public void setMessage(String message) {
        this.message = message;
    }

    @JsonProperty("pending_days")
    public void setPendingDays(int pending_days) {
        this.pending_days = pending_days;
    }

    @JsonProperty("status")
    public void setStatus(int status) {
        this.status = status;
    }
}
