/*
 * Jackson binding for one category in categorylist: its id, creation id and name as strings, plus
 * a nested list of SubcategoryParser children. Every getter and setter carries its own
 * @JsonProperty, so the JSON key names hold even where a method name differs from them, and
 * unnamed keys are kept in additionalProperties.
 */
package com.valteto.webservice.contentCategoryAndSubCategory;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonPropertyOrder({
        "category_id",
        "category_creation_id",
        "category_name",
        "subcategory"
})



public class InformationCategoryParser {

    @JsonProperty("category_id")
    private String category_id;

    @JsonProperty("category_creation_id")
    private String category_creation_id;
    @JsonProperty("category_name")
    private String category_name;
    // Starts as an empty list, so a category sent without a subcategory key gives an empty list
    // rather than null.
    @JsonProperty("subcategory")
    private List<SubcategoryParser> subcategory = new ArrayList<>();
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

    @JsonProperty("subcategory")
    public List<SubcategoryParser> getSubcategory() {
        return subcategory;
    }

    @JsonProperty("subcategory")
    public void setSubcategory(List<SubcategoryParser> subcategory) {
        this.subcategory = subcategory;
    }

    // Bound to category_id by its annotation, so this getter serializes under that key whatever
    // its method name.
    @JsonProperty("category_id")
    public String getcategory_id() {
        return category_id;
    }

    @JsonProperty("category_id")
    public void setCategoryId(String category_id) {
        this.category_id = category_id;
    }


    // Returns the map itself, so callers edit the stored extras directly.
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    // Called by Jackson for each key not named above; when a key repeats, the last value is kept.
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }
}
