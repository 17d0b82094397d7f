/*
 * Jackson model of the account-statement reply: a head of the shared BaseResponseNew.Head type,
 * whose status the callback reads, and a Body holding the statement lists. Keys other than head
 * and body are collected in additionalProperties through the any-setter. They are written back out
 * through the any-getter, so they survive reading and writing the object again.
 */
package com.valteto.webservice.accountStatement;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.valteto.webservice.zSupportingFiles.parsers.BaseResponseNew;

import java.util.HashMap;
import java.util.Map;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "head",
        "body"
})
public class AccountStatementResponseParser {

    @JsonProperty("head")
    private BaseResponseNew.Head head;
    // In this package the simple name Body means the top-level Body class, not the request
    // parser's inner Body.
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
