package com.valteto.webservice.generateLeadOTP;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.valteto.webservice.zSupportingFiles.parsers.BaseRequestNew;

/**
 * Sends an OTP to a guest's mobile number before a lead is created: {"head":{code GENOTPMOB,…},
 * "body":{"mobileno"}}; verifyLeadOTP checks it.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class GenerateLeadOTPRequestParser extends BaseRequestNew {

    @JsonProperty("body")
    private Body body;

    public GenerateLeadOTPRequestParser(String mobileNo, String appVersion, String osVersion) {
        super("GENOTPMOB", "YOUR_APP_KEY", appVersion, "MobileLoanApp", osVersion);
        body = new Body();
        body.mobileno = mobileNo;
    }

    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonPropertyOrder({
            "mobileno"
    })
    public static class Body {

        @JsonProperty("mobileno")
        private String mobileno;
    }
}
