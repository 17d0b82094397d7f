package com.valteto.webservice.zohoToken;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Asks the CRM proxy for a token: {"Key"}. The token goes into the Token key of the calls that
 * follow.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class ZohoTokenRequestParser {

    @JsonProperty("Key")
    private String key;

    public ZohoTokenRequestParser(String key) {
        this.key = key;
    }
}
