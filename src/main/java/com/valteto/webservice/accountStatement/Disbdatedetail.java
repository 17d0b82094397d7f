/*
 * One entry of the disbursement-date list: a single string read from the key "disbdate" and kept
 * as text, with no date parsing. Any other keys in the entry are stored in additionalProperties
 * and written back out beside it.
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
        "disbdate"
})
public class Disbdatedetail {

    @JsonProperty("disbdate")
    private String disbdate;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonProperty("disbdate")
    public String getDisbdate() {
        return disbdate;
    }

    @JsonProperty("disbdate")
    public void setDisbdate(String disbdate) {
        this.disbdate = disbdate;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    // Called once for each unrecognised key; if the same name appears twice, the last value is
    // kept.
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}
