/*
 * Jackson binding for one entry of a category's subcategory list, with the same three string keys
 * as InformationCategoryParser but no further nesting. Unnamed keys go to additionalProperties on
 * reading and are written back as top-level keys by the any-getter.
 */
package com.valteto.webservice.contentCategoryAndSubCategory;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.HashMap;
import java.util.Map;

/**
 * The property order and NON_NULL only affect writing: keys come out in the listed order and null
 * fields are left out.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonPropertyOrder({
        "category_id",
        "category_creation_id",
        "category_name"
})



public class SubcategoryParser {


    // All three identifiers are kept as text rather than as numbers.
    @JsonProperty("category_id")
    private String category_id;


    @JsonProperty("category_creation_id")
    private String category_creation_id;
    @JsonProperty("category_name")
    private String category_name;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonProperty("category_creation_id")
    public String getCategoryCreationId() {
        return category_creation_id;
    }

    @JsonProperty("category_creation_id")
    public void setCategoryCreationId(String category_creation_id) {
        this.category_creation_id = category_creation_id;
    }

    @JsonProperty("category_name")
    public String getCategoryName() {
        return category_name;
    }

    @JsonProperty("category_name")
    public void setCategoryName(String category_name) {
        this.category_name = category_name;
    }

    @JsonProperty("category_id")
    public String getCategoryId() {
        return category_id;
    }

    @JsonProperty("category_id")
    public void setCategoryId(String category_id) {
        this.category_id = category_id;
    }

    // The live map is returned, not a copy.
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    // A later put under the same key replaces the earlier one.
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}
