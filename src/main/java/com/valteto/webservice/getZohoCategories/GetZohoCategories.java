/*
 * Jackson data holder for one category entry in a category-lookup reply: four named properties
 * mapped to capitalised JSON keys, plus a catch-all map for any other keys. Jackson fills it
 * through the annotated setters when reading and emits it through the getters when writing,
 * skipping any property that is null, so a record with only a product set writes as
 * {"Product":"X"}.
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
        "Product",
        "Category",
        "SubCategory",
        "Description"
})
@JsonIgnoreProperties(ignoreUnknown = true)
public class GetZohoCategories {

    @JsonProperty("Product")
    private String product;
    @JsonProperty("Category")
    private String category;
    @JsonProperty("SubCategory")
    private String subCategory;
    // Typed as Object so any JSON value fits: Jackson's untyped binding gives a String, number,
    // Boolean, List or Map depending on what the server sends.
    @JsonProperty("Description")
    private Object description;
    // Collects keys with no matching property through the any-setter and writes them back through
    // the any-getter, so a record read and written again keeps an extra field such as "Code": 5.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonProperty("Category")
    public String getCategory() {
        return category;
    }

    @JsonProperty("Description")
    public Object getDescription() {
        return description;
    }

    @JsonProperty("Product")
    public String getProduct() {
        return product;
    }

    @JsonProperty("SubCategory")
    public String getSubCategory() {
        return subCategory;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    @JsonProperty("Category")
    public void setCategory(String category) {
        this.category = category;
    }

    @JsonProperty("Description")
    public void setDescription(Object description) {
        this.description = description;
    }

    @JsonProperty("Product")
    public void setProduct(String product) {
        this.product = product;
    }

    @JsonProperty("SubCategory")
    public void setSubCategory(String subCategory) {
        this.subCategory = subCategory;
    }

}
