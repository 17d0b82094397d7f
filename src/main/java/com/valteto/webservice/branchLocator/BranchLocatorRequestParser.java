/*
 * Request payload for the branch-locator call: it adds a product type and a city to the fields
 * that BaseRequest sets up, and pins their JSON key names.
 */
package com.valteto.webservice.branchLocator;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.valteto.webservice.zSupportingFiles.parsers.BaseRequest;

/**
 * Null fields are left out of the JSON. Of the seven names in the order, only ProductType and City
 * are declared in this class; the others take their place only where the superclass supplies
 * properties with those names.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({"ProductType", "City", "RequestCode", "Key", "AppVer", "OsName", "OsVer"})
public class BranchLocatorRequestParser extends BaseRequest {

    @JsonProperty("ProductType")
    private String productType;

    @JsonProperty("City")
    private String city;

    public BranchLocatorRequestParser(String productType, String city, String appVersion, String osVersion){
        // The first, second and fourth superclass arguments are fixed values; only the app and OS
        // versions come from the caller.
        super("INDIGO001", "YOUR_APP_KEY", appVersion, "android", osVersion);
        this.productType = productType;
        this.city = city;
    }

    @JsonProperty("City")
    public String getCity() {
        return city;
    }

    @JsonProperty("ProductType")
    public String getProductType() {
        return productType;
    }

    @JsonProperty("City")
    public void setCity(String city) {
        this.city = city;
    }

    @JsonProperty("ProductType")
    public void setProductType(String productType) {
        this.productType = productType;
    }

}
