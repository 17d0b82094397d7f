/*
 * Jackson model for the profile attribute verification reply. A "Head" read as ProfileResponseHead
 * carries the status and description that VerifyProfileAttributeCallback uses to pick success or
 * failure. A "Body" holds a list of Table rows, and only Body is handed to the UI on success.
 * Unmatched keys at either level are gathered into the additionalProperties maps.
 */
package com.valteto.webservice.verifyProfileAttribute;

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

/**
 * The property order puts Head before Body, which only affects output when this object is
 * serialized.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "Head",
        "Body"
})
public class VerifyProfileAttributeResponseParser {

    @JsonProperty("Body")
    private Body body;
    @JsonProperty("Head")
    private ProfileResponseHead head;

    @JsonProperty("Body")
    public Body getBody() {
        return body;
    }

    @JsonProperty("Head")
    public ProfileResponseHead getHead() {
        return head;
    }

    @JsonProperty("Head")
    public void setHead(ProfileResponseHead head) {
        this.head = head;
    }

    @JsonProperty("Body")
    public void setBody(Body body) {
        this.body = body;
    }

    // Though declared after the accessors, @JsonIgnore still keeps it out of the named properties;
    // it only holds unmatched top-level keys.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonPropertyOrder("Table")
    public static class Body {

        /**
         * Starts as null and stays null when the reply has no "Table" key, so callers must check
         * for null as well as for an empty list.
         */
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
