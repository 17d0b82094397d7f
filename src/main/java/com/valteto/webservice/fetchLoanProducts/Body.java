/*
 * Holds the body section of a loan-products reply as Jackson maps it: the
 * "fetchloanproductdetails" JSON array becomes a list of Fetchloanproductdetail, and every other
 * key goes into a side map.
 */
package com.valteto.webservice.fetchLoanProducts;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * NON_NULL leaves the list out of serialized output while it is still null, so an unset body
 * writes as {} plus any extra keys.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "fetchloanproductdetails"
})
public class Body {

    @JsonProperty("fetchloanproductdetails")
    private List<Fetchloanproductdetail> fetchloanproductdetails = null;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<>();

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonProperty("fetchloanproductdetails")
    public List<Fetchloanproductdetail> getFetchloanproductdetails() {
        return fetchloanproductdetails;
    }

    // Jackson calls this for each JSON key that has no matching property; a repeated key
    // overwrites the earlier value.
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    @JsonProperty("fetchloanproductdetails")
    public void setFetchloanproductdetails(List<Fetchloanproductdetail> fetchloanproductdetails) {
        this.fetchloanproductdetails = fetchloanproductdetails;
    }
}
