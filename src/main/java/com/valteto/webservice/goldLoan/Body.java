/*
 * Body of the gold-loan reply, holding the prospect entries under the "Prospectdetails" key;
 * GoldLoanResponseParser reads it and GoldLoanCallback passes its list on. There is no
 * ignoreUnknown setting, but the any-setter absorbs unrecognised keys, so they are stored in the
 * map instead of failing the parse.
 */
package com.valteto.webservice.goldLoan;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "Prospectdetails"
})
public class Body {

    // Null when the key is absent; GoldLoanCallback forwards that null as-is to goldLoanSuccess.
    @JsonProperty("Prospectdetails")
    private List<Prospectdetails> prospectdetails = null;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonProperty("Prospectdetails")
    public List<Prospectdetails> getProspectdetails() {
        return prospectdetails;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    @JsonProperty("Prospectdetails")
    public void setProspectdetails(List<Prospectdetails> prospectdetails) {
        this.prospectdetails = prospectdetails;
    }

}
