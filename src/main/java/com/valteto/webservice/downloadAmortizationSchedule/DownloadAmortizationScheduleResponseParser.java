/*
 * Maps the amortization-schedule reply onto Java objects with Jackson. The reply has a shared
 * "head" (type BaseResponseNew.Head), which the callback reads for status and description. It also
 * has a "body" that carries the schedule as a Base64 PDF string. Keys not declared here are
 * collected in maps at both levels rather than dropped.
 */
package com.valteto.webservice.downloadAmortizationSchedule;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.valteto.webservice.zSupportingFiles.parsers.BaseResponseNew;

import java.util.HashMap;
import java.util.Map;

/**
 * On serialization, null head or body is omitted, and "head" is written before "body".
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "head",
        "body"
})
public class DownloadAmortizationScheduleResponseParser {

    @JsonProperty("body")
    private Body body;
    // The head type comes from BaseResponseNew, and the callback reads its status and status
    // description to decide the outcome.
    @JsonProperty("head")
    private BaseResponseNew.Head head;
    // Stores reply keys with no matching field, filled through the @JsonAnySetter below.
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
    public BaseResponseNew.Head getHead() {
        return head;
    }

    @JsonProperty("head")
    public void setHead(BaseResponseNew.Head head) {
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

    // Body is an inner (non-static) class, so each instance belongs to an enclosing response
    // object.
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonPropertyOrder({
            "base64pdfstring"
    })
    public class Body {

        // The key is "base64pdfstring" in all lower case. A reply using a different case would
        // leave this field null and put the value into additionalProperties.
        @JsonProperty("base64pdfstring")
        private String base64pdfstring;
        @JsonIgnore
        private Map<String, Object> additionalProperties = new HashMap<>();

        @JsonProperty("base64pdfstring")
        public String getBase64pdfstring() {
            return base64pdfstring;
        }

        @JsonProperty("base64pdfstring")
        public void setBase64pdfstring(String base64pdfstring) {
            this.base64pdfstring = base64pdfstring;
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

}
