/*
 * Maps one element of the loan-product array: the "loanproduct" and "code" strings go to fields,
 * and unrecognised keys are kept in a map that the any-getter writes back out, so parsing and then
 * serializing keeps them.
 */
package com.valteto.webservice.fetchLoanProducts;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.HashMap;
import java.util.Map;

/**
 * The property order writes "loanproduct" before "code", though the fields are declared the other
 * way round.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "loanproduct",
        "code"
})
public class Fetchloanproductdetail {

    @JsonProperty("code")
    private String code;
    @JsonProperty("loanproduct")
    private String loanproduct;
    // Ignored so the map is not written as a nested "additionalProperties" object; the any-getter
    // flattens its entries into the element instead.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<>();

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonProperty("code")
    public String getCode() {
        return code;
    }

    @JsonProperty("loanproduct")
    public String getLoanproduct() {
        return loanproduct;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    @JsonProperty("code")
    public void setCode(String code) {
        this.code = code;
    }

    @JsonProperty("loanproduct")
    public void setLoanproduct(String loanproduct) {
        this.loanproduct = loanproduct;
    }
}
