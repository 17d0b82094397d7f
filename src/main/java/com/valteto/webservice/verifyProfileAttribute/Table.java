/*
 * Jackson model for one row of the Table list in VerifyProfileAttributeResponseParser.Body,
 * holding the Success, IsVerified and Message values.
 */
package com.valteto.webservice.verifyProfileAttribute;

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
        "Success",
        "IsVerified",
        "Message"
})
public class Table {

    // All three values are kept as String, so callers compare them as text rather than as booleans
    // or numbers.
    @JsonProperty("IsVerified")
    private String isVerified;

    @JsonProperty("Message")
    private String message;

    @JsonProperty("Success")
    private String success;

    // Any other key in the row lands here through the any-setter and is written back out as an
    // extra key by the any-getter.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonProperty("IsVerified")
    public String getIsVerified() {
        return isVerified;
    }

    @JsonProperty("Message")
    public String getMessage() {
        return message;
    }

    @JsonProperty("Success")
    public String getSuccess() {
        return success;
    }

    @JsonProperty("IsVerified")
    public void setIsVerified(String isVerified) {
        this.isVerified = isVerified;
    }

    @JsonProperty("Message")
    public void setMessage(String message) {
        this.message = message;
    }

    @JsonProperty("Success")
    public void setSuccess(String success) {
        this.success = success;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}
