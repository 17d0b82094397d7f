/*
 * Carries the head of a lead-save response: a numeric ResponseCode and a text Description, with
 * any further keys collected in additionalProperties rather than rejected. ZohoSaveResponseParser
 * and BaseResponseParser read it as their head.
 */
package com.valteto.mobile.hfc.repository.parsers.zohosave;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.valteto.mobile.hfc.repository.parsers.commonParsers.CommonHead;

import java.util.HashMap;
import java.util.Map;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "ResponseCode",
        "Description"
})
public class Head extends CommonHead {

    // A primitive int, so when ResponseCode is absent it stays 0, and NON_NULL never drops it, so
    // serialization always writes a ResponseCode.
    @JsonProperty("ResponseCode")
    private int responseCode;
    @JsonProperty("Description")
    private String description;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    // Package-private; Jackson creates instances reflectively during deserialization.
    Head() {
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonProperty("Description")
    public String getDescription() {
        return description;
    }

    // Under Jackson's default coercion a JSON string such as "200" is read as 200, while a
    // non-numeric string makes parsing fail.
    @JsonProperty("ResponseCode")
    public int getResponseCode() {
        return responseCode;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    @JsonProperty("Description")
    public void setDescription(String description) {
        this.description = description;
    }

    @JsonProperty("ResponseCode")
    public void setResponseCode(int responseCode) {
        this.responseCode = responseCode;
    }

}
