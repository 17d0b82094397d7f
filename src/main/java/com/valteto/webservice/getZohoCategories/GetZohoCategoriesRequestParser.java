/*
 * Request payload for the category lookup, written by Jackson as {"Token":...,"ProductName":...}
 * in that key order. Null properties are left out, so constructing with a null product name sends
 * only the token.
 */
package com.valteto.webservice.getZohoCategories;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.HashMap;
import java.util.Map;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "Token",
        "ProductName"
})
@JsonIgnoreProperties(ignoreUnknown = true)
public class GetZohoCategoriesRequestParser {

    @JsonProperty("Token")
    private String token;
    @JsonProperty("ProductName")
    private String productName;
    // Extra keys added with setAdditionalProperty are emitted alongside Token and ProductName by
    // the any-getter, letting callers send fields this class does not name.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    // Both values are set up front; the setters stay available for changing either one before the
    // request is written.
    public GetZohoCategoriesRequestParser(String token, String productName) {
        this.token = token;
        this.productName = productName;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonProperty("ProductName")
    public String getProductName() {
        return productName;
    }

    @JsonProperty("Token")
    public String getToken() {
        return token;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    @JsonProperty("ProductName")
    public void setProductName(String productName) {
        this.productName = productName;
    }

    @JsonProperty("Token")
    public void setToken(String token) {
        this.token = token;
    }

}
