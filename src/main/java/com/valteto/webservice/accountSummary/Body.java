/*
 * Wraps the account list inside the summary reply body: Jackson fills accountdetails from the JSON
 * array of that name and stores any other body keys in additionalProperties.
 */
package com.valteto.webservice.accountSummary;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@JsonPropertyOrder({
    "accountdetails"
})
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class Body {

    @JsonProperty("accountdetails")
    private List<Accountdetail> accountdetails = null;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonProperty("accountdetails")
    public List<Accountdetail> getAccountdetails() {
        return accountdetails;
    }

    @JsonProperty("accountdetails")
    public void setAccountdetails(List<Accountdetail> accountdetails) {
        this.accountdetails = accountdetails;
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
