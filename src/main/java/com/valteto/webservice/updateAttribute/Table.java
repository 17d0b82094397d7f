/*
 * One row of the update-attribute reply table, carrying the server's Success and Message values as
 * strings. Any other JSON keys are kept in a map and written back out at the same level.
 */
package com.valteto.webservice.updateAttribute;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.HashMap;
import java.util.Map;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "Success",
        "Message"
})
public class Table {

    // Kept as text, not a boolean, so callers must compare the string value.
    @JsonProperty("Success")
    private String success;
    @JsonProperty("Message")
    private String message;
    // Keys other than Success and Message land here through the any-setter, which takes precedence
    // over ignoreUnknown.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonProperty("Success")
    public String getSuccess() {
        return success;
    }

    @JsonProperty("Success")
    public void setSuccess(String success) {
        this.success = success;
    }

    @JsonProperty("Message")
    public String getMessage() {
        return message;
    }

    @JsonProperty("Message")
    public void setMessage(String message) {
        this.message = message;
    }

    // Returns the live map, so a caller's changes affect what is serialized.
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    // A repeated key replaces the earlier value, as HashMap.put does.
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}
