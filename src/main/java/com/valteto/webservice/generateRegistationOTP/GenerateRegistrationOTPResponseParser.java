package com.valteto.webservice.generateRegistationOTP;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.valteto.webservice.zSupportingFiles.parsers.BaseResponseNew;

/**
 * {"head":{"status","status_description"},"body":{"business","ucid"}}: the customer found.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "head",
        "body"
})
public class GenerateRegistrationOTPResponseParser {

    @JsonProperty("head")
    private BaseResponseNew.Head head;
    @JsonProperty("body")
    private Body body;

    public BaseResponseNew.Head getHead() {
        return head;
    }

    public Body getBody() {
        return body;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Body {

        @JsonProperty("business")
        private String business;

        public String getBusiness() {
            return business;
        }

        @JsonProperty("ucid")
        private String ucid;

        public String getUcid() {
            return ucid;
        }
    }
}
