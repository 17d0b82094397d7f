/*
 * Models a JSON object with two string fields, prn_type and prn_text, for Jackson to read and
 * write. Keys other than these two are captured by the any-setter into additionalProperties and
 * emitted again by the any-getter, so they are kept when an instance is parsed and written back
 * out.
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

/**
 * Null fields are dropped when writing, and prn_type is written before prn_text whatever the field
 * order below.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "prn_type",
    "prn_text"
})
public class AadhaarCard {

    @JsonProperty("prn_text")
    private String prnText;
    @JsonProperty("prn_type")
    private String prnType;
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
     *     The prnText
     */
    @JsonProperty("prn_text")
    public String getPrnText() {
        return prnText;
    }

    /**
     * 
     * @return
     *     The prnType
     */
    @JsonProperty("prn_type")
    public String getPrnType() {
        return prnType;
    }

    // Jackson calls this for each undeclared key; a repeated key overwrites the earlier value in
    // the map.
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    /**
     * 
     * @param prnText
     *     The prn_text
     */
    @JsonProperty("prn_text")
    public void setPrnText(String prnText) {
        this.prnText = prnText;
    }

    /**
     * 
     * @param prnType
     *     The prn_type
     */
    @JsonProperty("prn_type")
    public void setPrnType(String prnType) {
        this.prnType = prnType;
    }

}
