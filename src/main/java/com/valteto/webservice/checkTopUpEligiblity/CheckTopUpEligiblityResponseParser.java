/*
 * Top-level model of the top-up eligibility reply. It holds a loan-specific head, which
 * CheckTopUpEligiblityCallback reads for status and description, and the package's Body with the
 * prospect details and charges. Unmapped top-level keys go to additionalProperties.
 */
package com.valteto.webservice.checkTopUpEligiblity;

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
@JsonPropertyOrder({"head", "body"})
public class CheckTopUpEligiblityResponseParser {

    // Refers to the package-level reply Body, not the request's inner Body, and stays null when
    // the reply has no "body" key.
    @JsonProperty("body")
    private Body body;

    @JsonProperty("head")
    private BaseResponseLoanHead.Head head;

    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * @return The body
     */
    @JsonProperty("body")
    public Body getBody() {
        return body;
    }

    /**
     * @return The head
     */
    @JsonProperty("head")
    public BaseResponseLoanHead.Head getHead() {
        return head;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    /**
     * @param body The body
     */
    @JsonProperty("body")
    public void setBody(Body body) {
        this.body = body;
    }

    /**
     * @param head The head
     */
    @JsonProperty("head")
    public void setHead(BaseResponseLoanHead.Head head) {
        this.head = head;
    }
}
