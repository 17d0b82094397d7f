/*
 * Maps the IT-certificate reply onto Java objects with Jackson. The callback reads status and
 * description from the "head" (BaseResponse.HeadNode). On success it passes on the "body", which
 * carries the certificate as a Base64 PDF string. Undeclared keys at both levels are either
 * collected in maps or ignored, so extra server fields do not stop parsing.
 */
package com.valteto.webservice.downloadITCertificate;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.valteto.webservice.zSupportingFiles.parsers.BaseResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * Unknown keys are allowed, and the any-setter below also collects undeclared keys. On output,
 * nulls are dropped and "body" is written before "head".
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "body",
        "head"
})
public class DownloadITCertificateResponseParser {

    @JsonProperty("body")
    private Body body;
    // This head type comes from BaseResponse, not BaseResponseNew as in the amortization reply, so
    // the two parsers cannot share head objects.
    @JsonProperty("head")
    private BaseResponse.HeadNode head;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<>();

    @JsonProperty("body")
    public Body getBody() {
        return body;
    }

    @JsonProperty("body")
    public void setBody(Body body) {
        this.body = body;
    }

    @JsonProperty("head")
    public BaseResponse.HeadNode getHead() {
        return head;
    }

    @JsonProperty("head")
    public void setHead(BaseResponse.HeadNode head) {
        this.head = head;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    // Body is a static nested class, so Jackson can create it without an enclosing response
    // instance.
    @JsonIgnoreProperties(ignoreUnknown = true)
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonPropertyOrder({
            "base64pdfString"
    })
    public static class Body {

        // The key is "base64pdfString" with a capital S, which differs from the amortization
        // reply's "base64pdfstring". Using the other spelling would leave this field null.
        @JsonProperty("base64pdfString")
        private String base64pdfString;
        @JsonIgnore
        private Map<String, Object> additionalProperties = new HashMap<>();

        @JsonProperty("base64pdfString")
        public String getBase64pdfString() {
            return base64pdfString;
        }

        @JsonProperty("base64pdfString")
        public void setBase64pdfString(String base64pdfString) {
            this.base64pdfString = base64pdfString;
        }

        // Holds any other keys found inside the body object, filled by the any-setter below.
        @JsonAnyGetter
        public Map<String, Object> getAdditionalProperties() {
            return this.additionalProperties;
        }

        @JsonAnySetter
        public void setAdditionalProperty(String name, Object value) {
            this.additionalProperties.put(name, value);
        }

    }

}
