/*
 * Decodes the UPI payment adjustment response. It has a shared BaseResponse.HeadNode for status
 * and a Body that carries a message. Unknown keys at the top level are ignored. The Body keeps its
 * own unknown keys in a map through its any-setter. The callback checks the head's status and
 * passes the Body to the listener.
 */
package com.valteto.webservice.upiPaymentAdjustment;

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

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "body",
        "head"
})
public class UPIPaymentAdjustmentResponseParser {
    @JsonProperty("body")
    private Body body;
    @JsonProperty("head")
    private BaseResponse.HeadNode head;
    // This class has no any-getter or any-setter, so this map stays empty. With ignoreUnknown set,
    // extra top-level keys are simply dropped.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonProperty("body")
    public Body getBody() {
        return body;
    }
    @JsonProperty("head")
    public BaseResponse.HeadNode getHead() {
        return head;
    }
    @JsonProperty("body")
    public void setBody(Body body) {
        this.body = body;
    }
    @JsonProperty("head")
    public void setHead(BaseResponse.HeadNode head) {
        this.head = head;
    }
    // Static, so Jackson can create it directly with no enclosing instance. Extra keys next to
    // "message" are stored in its map rather than causing an error.
    @JsonIgnoreProperties(ignoreUnknown = true)
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonPropertyOrder({
            "message"
    })
    public static class Body {
        @JsonProperty("message")
        private String message;
        @JsonIgnore
        private Map<String, Object> additionalProperties = new HashMap<String, Object>();
        @JsonAnyGetter
        public Map<String, Object> getAdditionalProperties() {
            return this.additionalProperties;
        }
        @JsonProperty("message")
        public String getMessage() {
            return message;
        }
        @JsonProperty("message")
        public void setMessage(String message) {
            this.message = message;
        }
        @JsonAnySetter
        public void setAdditionalProperty(String name, Object value) {
            this.additionalProperties.put(name, value);
        }

    }
}
