/*
 * Envelope for the gold-loan reply: the "head" key maps to BaseResponseLoanHead.Head, whose status
 * and status description GoldLoanCallback checks, and the "body" key maps to the package's
 * top-level Body with the prospect list. Any other top-level key lands in the catch-all map
 * through the any-setter.
 */
package com.valteto.webservice.goldLoan;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.valteto.webservice.zSupportingFiles.parsers.BaseResponseLoanHead;

import java.util.HashMap;
import java.util.Map;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "head",
        "body"
})
public class GoldLoanResponseParser {

    @JsonProperty("head")
    private BaseResponseLoanHead.Head head;
    // This is the package-level Body, not GoldLoanRequestParser's inner request Body, which shares
    // the simple name.
    @JsonProperty("body")
    private Body body;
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
    public BaseResponseLoanHead.Head getHead() {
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
    public void setHead(BaseResponseLoanHead.Head head) {
        this.head = head;
    }

}
