/*
 * Maps the JSON reply of the registration OTP verification. The "head" object is read into
 * BaseResponseNew.Head, whose status and description VerifyRegistrationOTPCallback checks. The
 * "body" object is read into the nested Body with its message and status. Keys that match no
 * property are collected in the additional-properties maps rather than failing the parse.
 */
package com.valteto.webservice.verifyRegistrationOTP;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.valteto.webservice.zSupportingFiles.parsers.BaseResponseNew;

import java.util.HashMap;
import java.util.Map;

/**
 * Because the class also declares an any-setter, unknown keys are handed to setAdditionalProperty
 * and kept rather than silently dropped.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "body",
        "head"
})
public class VerifyRegistrationOTPResponseParser {

    @JsonProperty("body")
    private Body body;
    @JsonProperty("head")
    private BaseResponseNew.Head head;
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

    // Static, so Jackson can create it without an enclosing instance. Its status field is separate
    // from the head's status, and the callback decides success from the head only.
    @JsonIgnoreProperties(ignoreUnknown = true)
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonPropertyOrder({
            "message",
            "status"
    })
    public static class Body {

        // The JSON key "message" maps to the field msg, so the accessors are getMsg and setMsg
        // while the name on the wire stays "message".
        @JsonProperty("message")
        private String msg;
        @JsonProperty("status")
        private String status;
        @JsonIgnore
        private Map<String, Object> additionalProperties = new HashMap<String, Object>();

        @JsonAnyGetter
        public Map<String, Object> getAdditionalProperties() {
            return this.additionalProperties;
        }

        @JsonProperty("message")
        public String getMsg() {
            return msg;
        }

        @JsonProperty("status")
        public String getStatus() {
            return status;
        }

        @JsonAnySetter
        public void setAdditionalProperty(String name, Object value) {
            this.additionalProperties.put(name, value);
        }

        @JsonProperty("message")
        public void setMsg(String msg) {
            this.msg = msg;
        }

        @JsonProperty("status")
        public void setStatus(String status) {
            this.status = status;
        }

    }
}
