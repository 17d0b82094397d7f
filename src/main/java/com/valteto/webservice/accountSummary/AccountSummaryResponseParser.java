/*
 * Maps the account-summary reply: head carries the status fields that AccountSummaryCallback
 * checks, and body carries the account list. Keys other than head and body go into
 * additionalProperties through the any-setter. If the object is written back out, body comes
 * before head and null parts are skipped.
 */
package com.valteto.webservice.accountSummary;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.valteto.webservice.zSupportingFiles.parsers.BaseResponseNew;

import java.util.HashMap;
import java.util.Map;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonPropertyOrder({"body", "head"})
public class AccountSummaryResponseParser {

    // The shared Head type supplies getStatus and getStatusDescription, which the callback reads
    // to pick its branch.
    @JsonProperty("head")
    @JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
    @JsonPropertyOrder({"head", "body"})
    private BaseResponseNew.Head head;
    // Holds the summary body whose accountdetails list the callback forwards on success.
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
