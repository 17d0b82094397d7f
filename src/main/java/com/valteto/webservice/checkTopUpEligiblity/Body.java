/*
 * Body of the top-up eligibility reply, holding the prospect-detail and applied-charge lists.
 * CheckTopUpEligiblityCallback passes this object whole to checkTopUpEligiblitySuccess. It is a
 * separate class from the inner Body of CheckTopUpEligiblityRequestParser, which models the
 * request.
 */
package com.valteto.webservice.checkTopUpEligiblity;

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
    "ProspectDetails",
    "AppliedCharges"
})
public class Body {

    @JsonProperty("ProspectDetails")
    private List<ProspectDetail> prospectDetails = null;
    @JsonProperty("AppliedCharges")
    private List<AppliedCharge> appliedCharges = null;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * 
     * @return
     *     The prospectDetails
     */
    @JsonProperty("ProspectDetails")
    public List<ProspectDetail> getProspectDetails() {
        return prospectDetails;
    }

    /**
     * 
     * @param prospectDetails
     *     The ProspectDetails
     */
    @JsonProperty("ProspectDetails")
    public void setProspectDetails(List<ProspectDetail> prospectDetails) {
        this.prospectDetails = prospectDetails;
    }

    /**
     * 
     * @return
     *     The appliedCharges
     */
    @JsonProperty("AppliedCharges")
    public List<AppliedCharge> getAppliedCharges() {
        return appliedCharges;
    }

    /**
     * 
     * @param appliedCharges
     *     The AppliedCharges
     */
    @JsonProperty("AppliedCharges")
    public void setAppliedCharges(List<AppliedCharge> appliedCharges) {
        this.appliedCharges = appliedCharges;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}
