package com.valteto.webservice.getBankAccountType;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * One account type of the reply list: {"Name"}.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class Body {

    @JsonProperty("Name")
    private String name;

    public String getName() {
        return name;
    }
}
