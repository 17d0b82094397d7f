/*
 * Holds the body of the OTP-generation response: a Message string and a Prefix string. Jackson
 * reads it from JSON and writes it back with Message before Prefix, leaving out null fields. Any
 * other key goes into a side map and is written back out flat, next to the named fields.
 */
package com.valteto.webservice.generateOTP;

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
        "Message",
        "Prefix"
})
public class Body {

    @JsonProperty("Message")
    private String message;
    @JsonProperty("Prefix")
    private String prefix;
    // setAdditionalProperty fills this map on read, and the any-getter writes its entries as
    // top-level keys on write. HashMap.put is used, so a repeated key keeps only its last value.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonProperty("Message")
    public String getMessage() {
        return message;
    }

    @JsonProperty("Prefix")
    public String getPrefix() {
        return prefix;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }


    @JsonProperty("Message")
    public void setMessage(String message) {
        this.message = message;
    }

    @JsonProperty("Prefix")
    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

}
