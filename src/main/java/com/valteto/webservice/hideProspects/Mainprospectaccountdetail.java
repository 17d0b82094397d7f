/*
 * One entry in the hide-prospects result list, holding the prospect, business and code strings
 * read from the response, with any other keys kept in a map.
 */
package com.valteto.webservice.hideProspects;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.HashMap;
import java.util.Map;

/**
 * Serialization writes prospect, business, code in that order even though the fields are declared
 * as business, code, prospect; null fields are omitted.
 */
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
@JsonPropertyOrder({
        "prospect",
        "business",
        "code"
})
public class Mainprospectaccountdetail {

    @JsonProperty("business")
    private String business;
    @JsonProperty("code")
    private String code;
    @JsonProperty("prospect")
    private String prospect;
    // Keys in an entry other than the three named ones are stored here by the any-setter and
    // emitted again at the same level by the any-getter.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonProperty("business")
    public String getBusiness() {
        return business;
    }

    @JsonProperty("code")
    public String getCode() {
        return code;
    }

    @JsonProperty("prospect")
    public String getProspect() {
        return prospect;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    @JsonProperty("business")
    public void setBusiness(String business) {
        this.business = business;
    }

    @JsonProperty("code")
    public void setCode(String code) {
        this.code = code;
    }

    @JsonProperty("prospect")
    public void setProspect(String prospect) {
        this.prospect = prospect;
    }

}
