/*
 * Maps the whole loan-details response: a "head" read into BaseResponseLoanHead.Head, whose status
 * and description GetLoanDetailsCallback checks, and a "body" holding the loan list. Keys other
 * than head and body are kept in a side map and written back after them.
 */
package com.valteto.webservice.getLoanDetails;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.valteto.webservice.zSupportingFiles.parsers.BaseResponseLoanHead;

import java.util.HashMap;
import java.util.Map;

@JsonPropertyOrder({
    "head",
    "body"
})
@JsonInclude(JsonInclude.Include.NON_NULL)
public class GetLoanDetailsResponseParser {

    // Null when the JSON has no head key; GetLoanDetailsCallback calls getStatus on it directly,
    // so any response it handles must carry a head.
    @JsonProperty("head")
    private BaseResponseLoanHead.Head head;
    // Refers to the package's top-level Body class, not the request's inner Body.
    @JsonProperty("body")
    private Body body;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    /**
     * 
     * @return
     *     The head
     */
    @JsonProperty("head")
    public BaseResponseLoanHead.Head getHead() {
        return head;
    }

    /**
     * 
     * @param head
     *     The head
     */
    @JsonProperty("head")
    public void setHead(BaseResponseLoanHead.Head head) {
        this.head = head;
    }

    /**
     * 
     * @return
     *     The body
     */
    @JsonProperty("body")
    public Body getBody() {
        return body;
    }

    /**
     * 
     * @param body
     *     The body
     */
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
