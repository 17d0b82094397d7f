/*
 * Models a JSON object whose one declared field, pht, is held as a string for Jackson binding. Any
 * other keys are collected into additionalProperties and written back out, and a null pht is
 * omitted on output.
 */
package com.valteto.webservice.verifyAadhaarOTP;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.HashMap;
import java.util.Map;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder("pht")
public class Photo {

    /**
     * Bound as a String, so the whole pht value arrives as text and any decoding is left to the
     * caller.
     */
    @JsonProperty("pht")
    private String pht;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    /**
     * 
     * @return
     *     The additionalProperties
     */
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * 
     * @return
     *     The pht
     */
    @JsonProperty("pht")
    public String getPht() {
        return pht;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    /**
     * 
     * @param pht
     *     The pht
     */
    @JsonProperty("pht")
    public void setPht(String pht) {
        this.pht = pht;
    }

}
