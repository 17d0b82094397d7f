/*
 * Maps a terms-and-conditions JSON reply into a Body and a BaseResponseNew.Head.
 * TermsAndConditionsCallback reads the head's status to choose success or failure and passes the
 * body on.
 */
package com.valteto.webservice.termsAndCondition;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.valteto.webservice.zSupportingFiles.parsers.BaseResponseNew;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "body",
        "head"
})
public class TermsAndConditionsResponseParser {

    // Null when the reply has no "body" key; the callback forwards it without a check.
    @JsonProperty("body")
    private Body body;

    // A reply without "head" leaves this null, and the callback's status read then throws a
    // NullPointerException.
    @JsonProperty("head")
    private BaseResponseNew.Head head;

    @JsonProperty("body")
    public Body getBody() {
        return body;
    }

    @JsonProperty("head")
    public BaseResponseNew.Head getHead() {
        return head;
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
