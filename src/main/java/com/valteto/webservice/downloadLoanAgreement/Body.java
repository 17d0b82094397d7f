/*
 * Holds the body of the loan agreement download reply: the JSON keys Status and Base64PDF map to
 * two string fields, and any other key is kept in a side map. Jackson fills it through the
 * setters, and DownloadLoanAgreementCallback passes it to the UI on success.
 */
package com.valteto.webservice.downloadLoanAgreement;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.HashMap;
import java.util.Map;

/**
 * NON_NULL leaves a null Status or Base64PDF out of the written JSON.
 */
@JsonPropertyOrder({
        "Status",
        "Base64PDF",
})
@JsonInclude(JsonInclude.Include.NON_NULL)
public class Body {

    @JsonProperty("Status")
    private String status;
    @JsonProperty("Base64PDF")
    private String base64PDF;
    // Unlisted keys reach this map through setAdditionalProperty, and getAdditionalProperties
    // writes them back as top-level keys, so they survive a round trip.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonProperty("Status")
    public String getStatus() {
        return status;
    }

    @JsonProperty("Status")
    public void setStatus(String status) {
        this.status = status;
    }

    @JsonProperty("Base64PDF")
    public String getBase64PDF() {
        return base64PDF;
    }

    @JsonProperty("Base64PDF")
    public void setBase64PDF(String base64PDF) {
        this.base64PDF = base64PDF;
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
