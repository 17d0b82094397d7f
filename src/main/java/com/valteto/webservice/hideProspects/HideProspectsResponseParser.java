/*
 * Top-level shape of the hide-prospects response: a head of the shared BaseResponseNew.Head type
 * and a Body holding the prospect list. HideProspectsCallback reads the head's status first and
 * reads the body only when that status is "0".
 */
package com.valteto.webservice.hideProspects;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.valteto.webservice.zSupportingFiles.parsers.BaseResponseNew;

import java.util.HashMap;
import java.util.Map;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonPropertyOrder({
        "body",
        "head"
})
public class HideProspectsResponseParser {

    // Null when the JSON has no body key.
    @JsonProperty("body")
    private Body body;
    @JsonProperty("head")
    private BaseResponseNew.Head head;
    // Top-level keys other than body and head are collected here and written back out flat on
    // serialization.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonProperty("body")
    public Body getBody() {
        return body;
    }

    @JsonProperty("head")
    public BaseResponseNew.Head getHead() {
        return head;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    @JsonProperty("body")
    public void setBody(Body body) {
        this.body = body;
    }

    @JsonProperty("head")
    public void setHead(BaseResponseNew.Head head) {
        this.head = head;
    }
}
