/*
 * Holds the body section of the hide-prospects response: a list of prospect entries under the JSON
 * key mainprospectaccountdetails, plus a map that catches any other keys in that object. Jackson
 * fills it through the annotated setters when HideProspectsResponseParser is read.
 */
package com.valteto.webservice.hideProspects;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
@JsonPropertyOrder({
        "mainprospectaccountdetails"
})
public class Body {

    // Stays null when the key is absent from the JSON, and HideProspectsCallback forwards that
    // null to the listener unchanged.
    @JsonProperty("mainprospectaccountdetails")
    private List<Mainprospectaccountdetail> mainprospectaccountdetails = null;
    // The any-setter stores keys other than mainprospectaccountdetails here, and the any-getter
    // writes them back out as body keys.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonProperty("mainprospectaccountdetails")
    public List<Mainprospectaccountdetail> getMainprospectaccountdetails() {
        return mainprospectaccountdetails;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    @JsonProperty("mainprospectaccountdetails")
    public void setMainprospectaccountdetails(List<Mainprospectaccountdetail> mainprospectaccountdetails) {
        this.mainprospectaccountdetails = mainprospectaccountdetails;
    }

}
