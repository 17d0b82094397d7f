/*
 * Maps the amount-to-pay reply: a "head" read as BaseResponseNew.Head, whose status and
 * description FetchAmountToPayCallback checks, and a "body" read as this package's Body holding
 * the amounts. Other top-level keys are kept in a side map.
 */
package com.valteto.webservice.fetchAmountToPay;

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
public class FetchAmountToPayResponseParser {

    @JsonProperty("head")
    private BaseResponseNew.Head head;
    @JsonProperty("body")
    private Body body;


    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();


    @JsonProperty("head")
    public BaseResponseNew.Head getHead() {
        return head;
    }

    @JsonProperty("head")
    public void setHead(BaseResponseNew.Head head) {

        this.head = head;
    }

    @JsonProperty("body")
    public Body getBody() {
        return body;
    }

    @JsonProperty("body")
    public void setBody(Body body) {

        this.body = body;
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
