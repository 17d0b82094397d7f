/*
 * Maps a lead-save response of the form {"Head":{...},"Body":{...}}, with plain keys unlike the
 * parent's dotted ones, onto the zohosave Head and Body types. It extends CommonResponseParser and
 * overrides getHead and getBody with narrower return types, so code holding it as a
 * CommonResponseParser still reaches these values.
 */
package com.valteto.mobile.hfc.repository.parsers.zohosave;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.valteto.mobile.hfc.repository.parsers.commonParsers.CommonResponseParser;

import java.util.HashMap;
import java.util.Map;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "Head",
        "Body"
})
public class ZohoSaveResponseParser extends CommonResponseParser {

    // These fields are separate from the parent's private fields; the Head and Body setters here
    // fill them, and the overridden getters read them.
    @JsonProperty("Head")
    private Head head;
    @JsonProperty("Body")
    private Body body;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    ZohoSaveResponseParser() {

    }

    // Overridden so that extras go into this class's own map, which the any-getter then writes
    // out.
    @Override
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @Override
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    @JsonProperty("Body")
    public void setBody(Body body) {
        this.body = body;
    }

    @JsonProperty("Head")
    public void setHead(Head head) {
        this.head = head;
    }

    @Override
    @JsonProperty("Body")
    public Body getBody() {
        return body;
    }

    @Override
    @JsonProperty("Head")
    public Head getHead() {
        return head;
    }

}
