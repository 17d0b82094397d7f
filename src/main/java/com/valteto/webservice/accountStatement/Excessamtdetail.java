/*
 * One entry of the excess-amount list: the amount from the key "excessamt", kept as a String, so
 * no numeric parsing or rounding happens here and any formatting is left to the caller. Extra keys
 * go to additionalProperties and are written back out.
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
        "excessamt"
})
public class Excessamtdetail {

    @JsonProperty("excessamt")
    private String excessamt;
    // JsonIgnore hides the map as a property; the any-getter writes its entries directly into the
    // entry object.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonProperty("excessamt")
    public String getExcessamt() {
        return excessamt;
    }

    @JsonProperty("excessamt")
    public void setExcessamt(String excessamt) {
        this.excessamt = excessamt;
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
