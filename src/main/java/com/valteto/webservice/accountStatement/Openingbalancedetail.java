/*
 * One entry of the opening-balance list: the balance from the key "openingbalance", held as a
 * String exactly as sent. Other keys are kept in additionalProperties and written back out, and a
 * null balance is omitted when written.
 */
package com.valteto.webservice.accountStatement;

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
        "openingbalance"
})
public class Openingbalancedetail {

    // For example, {"openingbalance":"2500.00"} sets this field to the text "2500.00"; treating it
    // as a number is up to the caller.
    @JsonProperty("openingbalance")
    private String openingbalance;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonProperty("openingbalance")
    public String getOpeningbalance() {
        return openingbalance;
    }

    @JsonProperty("openingbalance")
    public void setOpeningbalance(String openingbalance) {
        this.openingbalance = openingbalance;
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
