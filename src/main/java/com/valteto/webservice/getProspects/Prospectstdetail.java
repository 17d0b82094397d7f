package com.valteto.webservice.getProspects;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

/**
 * One loan account: {"prospect" (its number),"business" (e.g. "Home Loan"),"code" (product code)}.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "prospect",
        "business",
        "code"
})
public class Prospectstdetail {

    @JsonProperty("prospect")
    private String prospect;
    @JsonProperty("business")
    private String business;
    @JsonProperty("code")
    private String code;

    public String getProspect() {
        return prospect;
    }

    public String getBusiness() {
        return business;
    }

    public String getCode() {
        return code;
    }
}
