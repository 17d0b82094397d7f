/*
 * Carries the body of a lead-save response, whose only mapped key is LeadID. Unknown keys are not
 * rejected: the any-setter collects them in additionalProperties.
 */
package com.valteto.mobile.hfc.repository.parsers.zohosave;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.valteto.mobile.hfc.repository.parsers.commonParsers.CommonBody;

import java.util.HashMap;
import java.util.Map;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "LeadID"
})
public class Body extends CommonBody {

    // Kept as a String, so a numeric LeadID in the JSON is read in as its text.
    @JsonProperty("LeadID")
    private String leadID;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    // Package-private, so outside this package only Jackson, which can call non-public
    // constructors under its default settings, creates instances.
    Body() {
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonProperty("LeadID")
    public String getLeadID() {
        return leadID;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    @JsonProperty("LeadID")
    public void setLeadID(String leadID) {
        this.leadID = leadID;
    }

}
