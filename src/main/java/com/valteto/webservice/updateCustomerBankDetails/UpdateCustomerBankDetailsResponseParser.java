/*
 * Holds the decoded response of the bank-details update. It has a shared BaseResponseLoanHead.Head
 * carrying status and description, and a body that arrives as a single string rather than an
 * object. The callback reads the head to choose success or failure and hands the body string
 * straight to the listener.
 */
package com.valteto.webservice.updateCustomerBankDetails;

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
public class UpdateCustomerBankDetailsResponseParser {

    @JsonProperty("head")
    private BaseResponseLoanHead.Head head;
    // Mapped as a plain String, so a JSON object or array under "body" will not bind to this
    // field.
    @JsonProperty("body")
    private String body;
    // Collects any top-level keys other than head and body through the any-setter, so unexpected
    // fields are kept instead of rejected.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();


    @JsonProperty("head")
    public BaseResponseLoanHead.Head getHead() {
        return head;
    }
    @JsonProperty("head")
    public void setHead(BaseResponseLoanHead.Head head) {
        this.head = head;
    }
    @JsonProperty("body")
    public String getBody() {
        return body;
    }
    @JsonProperty("body")
    public void setBody(String body) {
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
