/*
 * Reads the head of a profile response, with "Token", "Code", "Status" and "Description", and
 * keeps any other head keys in a map. No constructor is declared, so Jackson creates the object
 * through the implicit no-argument one and fills it through the setters. Null fields are omitted
 * when it is written back out.
 */
package com.valteto.webservice.zSupportingFiles.parsers;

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
    "Token",
    "Code",
    "Status",
    "Description"
})
public class ProfileResponseHead {

    // Typed as Object, so Jackson binds whatever JSON value arrives. A string stays a String, a
    // nested object becomes a Map, an array becomes a List, and a number becomes a numeric
    // wrapper.
    @JsonProperty("Token")
    private Object token;
    @JsonProperty("Code")
    private String code;
    // Integer rather than int, so an absent or null "Status" reads as null. Unboxing it without a
    // check throws NullPointerException.
    @JsonProperty("Status")
    private Integer status;
    @JsonProperty("Description")
    private String description;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonProperty("Code")
    public String getCode() {
        return code;
    }

    @JsonProperty("Description")
    public String getDescription() {
        return description;
    }

    @JsonProperty("Status")
    public Integer getStatus() {
        return status;
    }

    @JsonProperty("Token")
    public Object getToken() {
        return token;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    @JsonProperty("Code")
    public void setCode(String code) {
        this.code = code;
    }

    @JsonProperty("Description")
    public void setDescription(String description) {
        this.description = description;
    }

    @JsonProperty("Status")
    public void setStatus(Integer status) {
        this.status = status;
    }

    @JsonProperty("Token")
    public void setToken(Object token) {
        this.token = token;
    }

}
