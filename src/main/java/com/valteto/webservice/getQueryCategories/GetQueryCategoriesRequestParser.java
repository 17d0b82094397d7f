/*
 * Holds the request body for the GetQueryCategories API, which Jackson writes out as JSON. Only
 * business is declared here; the rest comes from BaseRequest. The constructor builds a request in
 * one step, and setAdditionalProperty can add extra keys.
 */
package com.valteto.webservice.getQueryCategories;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.valteto.webservice.zSupportingFiles.parsers.BaseRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * Null fields are left out of the JSON, and the listed names are written in this order ahead of
 * any others.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "business",
        "requestCode",
        "key",
        "appVer",
        "osName",
        "osVer"
})
/**
 * Wrapper class for  request of GetQueryCategories API
 *
 */

public class GetQueryCategoriesRequestParser extends BaseRequest {

    @JsonProperty("business")
    private String business;



    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    // Forwards key, clientCode, app_ver and os_ver to BaseRequest together with two fixed codes
    // and the fixed OS name "android". The base constructor receives app_ver before os_ver, with
    // the OS name between them.
    public GetQueryCategoriesRequestParser(String key, String clientCode, String businessType,String app_ver,String os_ver){
        super(key, clientCode, "WARPPQ13", "MOADIIFL", app_ver, "android", os_ver);
        this.business = businessType;
    }


    // Each map entry is written as a top-level JSON key beside the declared fields.
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonProperty("business")
    public String getBusiness() {
        return business;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    @JsonProperty("business")
    public void setBusiness(String business) {
        this.business = business;
    }

}
