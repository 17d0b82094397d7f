/*
 * Maps the update-attribute JSON reply into a ProfileResponseHead and a Body holding a list of
 * Table rows. UpdateAttributeCallback checks the head's status and hands the Body to the service
 * on success. Keys not mapped at either level are kept in extra-properties maps instead of being
 * dropped, and nulls are omitted when the object is written back out.
 */
package com.valteto.webservice.updateAttribute;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.valteto.webservice.zSupportingFiles.parsers.ProfileResponseHead;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "Head",
        "Body"
})
public class UpdateAttributeResponseParser {

    // Null when the reply has no "Body" key; the callback passes it on unchecked.
    @JsonProperty("Body")
    private Body body;
    // The callback reads getHead().getStatus() directly, so a reply without "Head" ends in a
    // NullPointerException there.
    @JsonProperty("Head")
    private ProfileResponseHead head;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonProperty("Body")
    public Body getBody() {
        return body;
    }

    @JsonProperty("Body")
    public void setBody(Body body) {
        this.body = body;
    }

    @JsonProperty("Head")
    public ProfileResponseHead getHead() {
        return head;
    }

    @JsonProperty("Head")
    public void setHead(ProfileResponseHead head) {
        this.head = head;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    // Nested reply body holding the "Table" array; each element maps to one Table row.
    @JsonIgnoreProperties(ignoreUnknown = true)
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonPropertyOrder({
            "Table"
    })
    public static class Body {

        // Stays null, not an empty list, when the reply lacks "Table", so readers must check
        // before iterating.
        @JsonProperty("Table")
        private List<Table> table = null;
        @JsonIgnore
        private Map<String, Object> additionalProperties = new HashMap<String, Object>();

        @JsonProperty("Table")
        public List<Table> getTable() {
            return table;
        }

        @JsonProperty("Table")
        public void setTable(List<Table> table) {
            this.table = table;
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
