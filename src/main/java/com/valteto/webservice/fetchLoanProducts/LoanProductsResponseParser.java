/*
 * Top-level shape of the loan-products reply: a Head carrying the status fields and a Body holding
 * the product list. LoanProductsCallback reads the head's status first and only then reaches into
 * the body. Unknown top-level keys are kept in a map and written back out.
 */
package com.valteto.webservice.fetchLoanProducts;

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
public class LoanProductsResponseParser {

    @JsonProperty("head")
    private BaseResponseNew.Head head;
    // Stays null when the JSON has no "body" key, and NON_NULL then leaves it out on output.
    @JsonProperty("body")
    private Body body;
    // Filled only through setAdditionalProperty, which Jackson calls for keys other than "head"
    // and "body".
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<>();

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
