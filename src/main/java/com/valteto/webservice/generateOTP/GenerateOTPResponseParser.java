/*
 * Maps the OTP-generation reply: a "head" block of type BaseResponseLoanHead.Head and a "body" of
 * the package-level Body with Message and Prefix. GenerateOTPCallback reads the head's status to
 * choose between success and failure, then hands the body to GenerateOTPSvc. Unrecognised
 * top-level keys go into a side map instead of failing the read.
 */
package com.valteto.webservice.generateOTP;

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
public class GenerateOTPResponseParser {

    // This is the package-level response Body, not either nested request body class. It is null
    // when the reply has no "body" key.
    @JsonProperty("body")
    private Body body;
    // The head status and description are read by GenerateOTPCallback. The status value "0" marks
    // success.
    @JsonProperty("head")
    private BaseResponseLoanHead.Head head;
    // Collects top-level reply keys other than head and body, so they can be inspected or written
    // back out.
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
