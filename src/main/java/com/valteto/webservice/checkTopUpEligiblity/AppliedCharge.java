/*
 * Jackson model for one entry of the AppliedCharges list in the top-up eligibility reply: a charge
 * name and its amount, both held as Strings, plus any unmapped keys.
 */
package com.valteto.webservice.checkTopUpEligiblity;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.HashMap;
import java.util.Map;

/**
 * Null fields are omitted on output, and Name is written before Charges even though the fields are
 * declared the other way round.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "Name",
    "Charges"
})
public class AppliedCharge {

    // Held as text, so any arithmetic on the charge needs the caller to parse it first.
    @JsonProperty("Charges")
    private String charges;
    @JsonProperty("Name")
    private String name;
    // Unmapped keys arrive here through setAdditionalProperty and are written back as top-level
    // keys by the any-getter; a repeated key keeps its last value.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * 
     * @return
     *     The charges
     */
    @JsonProperty("Charges")
    public String getCharges() {
        return charges;
    }

    /**
     * 
     * @param charges
     *     The Charges
     */
    @JsonProperty("Charges")
    public void setCharges(String charges) {
        this.charges = charges;
    }

    /**
     * 
     * @return
     *     The name
     */
    @JsonProperty("Name")
    public String getName() {
        return name;
    }

    /**
     * 
     * @param name
     *     The Name
     */
    @JsonProperty("Name")
    public void setName(String name) {
        this.name = name;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}
