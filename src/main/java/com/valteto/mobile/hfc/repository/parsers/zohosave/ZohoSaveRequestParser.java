/*
 * Builds the JSON request for a save: a Token, an ObjectName set to "Lead" by the constructor, and
 * a nested Parameters object, written by Jackson in that order. A null token or null parameters
 * are omitted from the output, and any extras in additionalProperties are written alongside them.
 * Example: new ZohoSaveRequestParser("t", p) serializes as
 * {"Token":"t","ObjectName":"Lead","Parameters":{...}}.
 */
package com.valteto.mobile.hfc.repository.parsers.zohosave;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.HashMap;
import java.util.Map;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "Token",
        "ObjectName",
        "Parameters"
})
public class ZohoSaveRequestParser {

    @JsonProperty("Token")
    private String token;
    @JsonProperty("ObjectName")
    private String objectName;
    @JsonProperty("Parameters")
    private Parameters parameters;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    // This is the only constructor, so callers supply the token and Parameters up front;
    // ObjectName is not a parameter and is set to "Lead" every time, changeable afterwards only
    // through setObjectName.
    public ZohoSaveRequestParser(String token, Parameters parameters) {
        this.token = token;
        this.parameters = parameters;
        this.objectName = "Lead";
    }


    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonProperty("ObjectName")
    public String getObjectName() {
        return objectName;
    }

    @JsonProperty("Parameters")
    public Parameters getParameters() {
        return parameters;
    }

    @JsonProperty("Token")
    public String getToken() {
        return token;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    @JsonProperty("ObjectName")
    public void setObjectName(String objectName) {
        this.objectName = objectName;
    }

    @JsonProperty("Parameters")
    public void setParameters(Parameters parameters) {
        this.parameters = parameters;
    }

    @JsonProperty("Token")
    public void setToken(String token) {
        this.token = token;
    }

}
