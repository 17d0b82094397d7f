/*
 * Jackson binding for the content category reply: Status and Message describe the outcome, and
 * data nests a CategoryListParser that holds InformationCategoryParser entries. Each level keeps
 * the keys it does not name in its own additionalProperties map through the any-setter, and the
 * any-getter writes them back as top-level keys on serialization.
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
        "Status",
        "Message",
        "data"
})


public class ContentCategoryAndSubCategoryResponseParser {
    // Held as a string; the callback tests it against "0".
    @JsonProperty("Status")
    private String status;
    @JsonProperty("Message")
    private String message;
    // Null when the reply has no data key, since no default is set here.
    @JsonProperty("data")
    private CategoryListParser data;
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

    @JsonProperty("Message")
    public String getMessage() {
        return message;
    }

    @JsonProperty("Message")
    public void setMessage(String message) {
        this.message = message;
    }

    @JsonProperty("data")
    public CategoryListParser getData() {
        return data;
    }

    @JsonProperty("data")
    public void setData(CategoryListParser data) {
        this.data = data;
    }

    // Returns the live map, so a caller's changes show up in later serialization.
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    // A repeated unknown key overwrites the earlier value in the map.
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    // Wrapper for the data object; only its categorylist key is mapped.
    @JsonIgnoreProperties(ignoreUnknown = true)
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonPropertyOrder({
            "categorylist"
    })
    public static class CategoryListParser {
        @JsonProperty("categorylist")
        private List<InformationCategoryParser> categorylist = new ArrayList<>();
        @JsonIgnore
        private Map<String, Object> additionalProperties = new HashMap<String, Object>();

        // The annotation, not the method name, ties this accessor to the categorylist key.
        @JsonProperty("categorylist")
        public List<InformationCategoryParser> getInfoCategory() {
            return categorylist;
        }

        @JsonProperty("categorylist")
        public void setInfoCategory(List<InformationCategoryParser> categorylist) {
            this.categorylist = categorylist;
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
}
