/*
 * Holds the body section of a loan-details response: Jackson reads the LoanDetails array into a
 * list of LoanDetail, and any other key in that section lands in a side map that is written back
 * out when the object is serialized.
 */
package com.valteto.webservice.getLoanDetails;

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
    "LoanDetails"
})
public class Body {

    // Stays null when the response has no LoanDetails key, and NON_NULL then leaves it out when
    // the object is written.
    @JsonProperty("LoanDetails")
    private List<LoanDetail> loanDetails = null;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    /**
     * 
     * @return
     *     The loanDetails
     */
    @JsonProperty("LoanDetails")
    public List<LoanDetail> getLoanDetails() {
        return loanDetails;
    }

    /**
     * 
     * @param loanDetails
     *     The LoanDetails
     */
    @JsonProperty("LoanDetails")
    public void setLoanDetails(List<LoanDetail> loanDetails) {
        this.loanDetails = loanDetails;
    }

    // Returns the live map rather than a copy, so edits to it change what Jackson writes.
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}
