/*
 * Envelope for the category-lookup reply: the "Head" key is read into ZohoResponseHead and the
 * "Body" key into the nested Body holding the list of GetZohoCategories entries.
 * GetZohoCategoriesCallback reads the head's response code to decide the outcome and hands the
 * nested Body to the service interface. Unknown keys at either level are kept in that level's
 * catch-all map rather than failing the parse.
 */
package com.valteto.webservice.getZohoCategories;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.valteto.webservice.zSupportingFiles.parsers.ZohoResponseHead;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "Head",
        "Body"
})
@JsonIgnoreProperties(ignoreUnknown = true)
public class GetZohoCategoriesResponseParser {

    // Null if the reply omits the "Head" key.
    @JsonProperty("Head")
    private ZohoResponseHead head;
    @JsonProperty("Body")
    private Body body;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonProperty("Body")
    public Body getBody() {
        return body;
    }

    @JsonProperty("Head")
    public ZohoResponseHead getHead() {
        return head;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    @JsonProperty("Body")
    public void setBody(Body body) {
        this.body = body;
    }

    @JsonProperty("Head")
    public void setHead(ZohoResponseHead head) {
        this.head = head;
    }

    // Being static, it is created on its own with no enclosing envelope instance; its only named
    // property is the GetCategory array.
    @JsonIgnoreProperties(ignoreUnknown = true)
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonPropertyOrder({
            "GetCategory"
    })
    public static class Body {

        // Stays null when the reply has no GetCategory key, so an absent list and an empty array
        // differ: the first yields null, the second an empty list.
        @JsonProperty("GetCategory")
        private List<GetZohoCategories> getCategory = null;
        @JsonIgnore
        private Map<String, Object> additionalProperties = new HashMap<String, Object>();

        @JsonAnyGetter
        public Map<String, Object> getAdditionalProperties() {
            return this.additionalProperties;
        }

        @JsonProperty("GetCategory")
        public List<GetZohoCategories> getGetCategory() {
            return getCategory;
        }

        @JsonAnySetter
        public void setAdditionalProperty(String name, Object value) {
            this.additionalProperties.put(name, value);
        }

        @JsonProperty("GetCategory")
        public void setGetCategory(List<GetZohoCategories> getCategory) {
            this.getCategory = getCategory;
        }

    }
}
