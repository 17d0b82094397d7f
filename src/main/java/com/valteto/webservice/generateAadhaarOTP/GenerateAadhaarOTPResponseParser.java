package com.valteto.webservice.generateAadhaarOTP;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.valteto.webservice.zSupportingFiles.parsers.ProfileResponseHead;

/**
 * {"Head":{"Status":0,"Description"},"Body":{}}: success means the Aadhaar OTP was sent.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "Head",
        "Body"
})
public class GenerateAadhaarOTPResponseParser {

    @JsonProperty("Head")
    private ProfileResponseHead head;
    @JsonProperty("Body")
    private Body body;

    public ProfileResponseHead getHead() {
        return head;
    }

    public Body getBody() {
        return body;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Body {
    }
}
